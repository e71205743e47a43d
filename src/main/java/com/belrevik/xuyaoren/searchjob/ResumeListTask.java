/*
 * Loads the signed-in user's resume titles for the job screen on a worker thread. It posts the
 * stored login fields, turns each list row into a ResumeEntry (id, and name as title), then
 * replaces resumeList's contents on the UI thread and handles the follow-up message there
 * immediately. The choice between 5 and 7 is made after the replacement, from the list's new size.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.resume.ResumeEntry;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * Loads the logged-in user's resumes (?c=resume_list, as the resume centre does) into resumeList,
 * then sends messageHandler 5 to offer them, or 7 when there is none; 0 on any exception.
 */
class ResumeListTask implements Runnable
{
	/**
	 * JobContent supplies the client, the preferences, resumeList and messageHandler.
	 */
	final JobContent owner;

	ResumeListTask(JobContent jobContent)
	{
		owner = jobContent;
	}

	@Override
	public void run()
	{
		try
		{
			HttpClient httpClient = owner.app.getHttpClient();

			String url = "http://www.jobsite.example/api/app/index.php" + "?c=resume_list";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();

			SharedPreferences sharedPreferences = owner.getSharedPreferences("loginstate", Context.MODE_PRIVATE);

			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			list.add(new BasicNameValuePair("desname", sharedPreferences.getString("desname", "")));
			list.add(new BasicNameValuePair("username", sharedPreferences.getString("username", "")));
			list.add(new BasicNameValuePair("desword", sharedPreferences.getString("desword", "")));
			// uid defaults to "0" and the other login fields to empty strings when none are
			// stored.
			list.add(new BasicNameValuePair("uid", sharedPreferences.getString("uid", "0")));

			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject object = new JSONObject(result);
				// optJSONArray gives null for a missing or non-array list; the loop condition
				// checks for it, so such a reply ends as an empty list and message 7.
				JSONArray resumes = object.optJSONArray("list");
				// Only the rows decide between 5 and 7; the reply's error value is not read.
				final List loaded = new ArrayList();
				for (int i = 0; resumes != null && i < resumes.length(); i++)
				{
					JSONObject item = resumes.getJSONObject(i);
					ResumeEntry entry = new ResumeEntry();
					entry.setId(item.optString("id"));
					entry.setTitle(item.optString("name"));
					loaded.add(entry);
				}
				owner.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// Clearing and then adding on the UI thread makes a reload replace the
						// offered resumes instead of extending them.
						owner.resumeList.clear();
						owner.resumeList.addAll(loaded);
						owner.messageHandler.dispatchMessage(owner.messageHandler.obtainMessage(owner.resumeList.isEmpty() ? 7 : 5));
					}
				});
			}
			else
			{
				httpResponse.getEntity().consumeContent();
				owner.messageHandler.sendEmptyMessage(0);
			}
		}
		catch (Exception e)
		{
			owner.messageHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
