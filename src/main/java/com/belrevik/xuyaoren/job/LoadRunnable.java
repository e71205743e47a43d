/*
 * Loads the logged-in user's saved jobs for the SaveJob screen on a worker thread. It posts the
 * stored login fields with the screen's userId and parses an error-1 reply into JobItem objects.
 * It then appends them to SaveJob.jobs on the UI thread and handles message 1 there at once. Any
 * other error code sends message 2, and a non-200 reply or any exception sends message 0.
 */
package com.belrevik.xuyaoren.job;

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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 收藏职位 远程取数 (?m=job&c=favlist for the logged-in user): the saved jobs into SaveJob.jobs,
 * then 1 to the handler; 2 when nothing is saved, 0 on any exception.
 */
class LoadRunnable implements Runnable {
	final SaveJob activity;

	LoadRunnable(SaveJob activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(activity.app.apiUrl + "?m=job&c=favlist");
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			SharedPreferences sharedPreferences = activity.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			list.add(new BasicNameValuePair("safekey", DesUtil.encrypt(activity.app.API_KEY, activity.app.API_KEY)));
			list.add(new BasicNameValuePair("desname", sharedPreferences.getString("desname", "")));
			list.add(new BasicNameValuePair("username", sharedPreferences.getString("username", "")));
			list.add(new BasicNameValuePair("desword", sharedPreferences.getString("desword", "")));
			// uid is the screen's userId, not the uid kept in loginstate.
			list.add(new BasicNameValuePair("uid", activity.userId));
			httpRequest.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// A missing or non-numeric error counts as 0 through optInt and goes to message 2.
				if (json.optInt("error") == 1) {
					// A success reply without list throws and ends as message 0.
					JSONArray items = json.getJSONArray("list");
					final List loaded = new ArrayList();
					for (int i = 0; i < items.length(); i++) {
						JSONObject fav = items.getJSONObject(i);
						JobItem item = new JobItem();
						// Serial holds the favourite row's own id, while id holds job_id; the two
						// must not be swapped.
						item.setSerial(fav.optString("id"));
						item.setId(fav.optString("job_id"));
						item.setTitle(fav.optString("job_name"));
						item.setCompany(fav.optString("com_name"));
						item.setDate(fav.optString("datetime"));
						// The status is kept as the raw is_browse string.
						item.setStatus(fav.optString("is_browse"));
						loaded.add(item);
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// Appends without clearing, so jobs keeps whatever it held before this
							// run.
							activity.jobs.addAll(loaded);
							// dispatchMessage runs the handler right away on the UI thread, after
							// jobs has grown.
							activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
						}
					});
				} else {
					activity.handler.sendEmptyMessage(2);
				}
			} else {
				// Frees the connection of a non-200 reply before reporting 0.
				httpResponse.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
