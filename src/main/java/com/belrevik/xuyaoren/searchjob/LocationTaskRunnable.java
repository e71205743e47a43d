/*
 * Loads job markers for the map screen on a worker thread. It posts the industry and function
 * extras with the safekey, turns each list row into a JobInfo and hands the batch to the UI
 * thread, where markerList grows and message 1 is handled at once. A non-1 error, a missing list
 * and an empty list all collapse into message 2, so the screen cannot tell them apart.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Intent;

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

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * Fetches the jobs on the map (?m=job&c=nearby) for the industry and function extras into
 * markerList: title holds the company uid the bubble opens, salary the job name, company the
 * company name, city the longitude and education the latitude. Sends handler 1 when there are
 * jobs, 2 when there are none and 0 on any exception.
 */
class LocationTaskRunnable implements Runnable {
	/**
	 * Map activity that supplies the client, the intent, markerList and the handler.
	 */
	final JobMapShow owner;

	LocationTaskRunnable(JobMapShow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = owner.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=job&c=nearby";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			Intent intent = owner.getIntent();
			String[] fields = { "hy", "job1", "job1_son", "job_post" };
			for (String field : fields) {
				// An absent extra is still added, with a null value, so all four names are always
				// in the list.
				list.add(new BasicNameValuePair(field, intent.getStringExtra(field)));
			}
			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject object = new JSONObject(result);
				JSONArray jobArray = object.optJSONArray("list");
				if (object.optInt("error") != 1 || jobArray == null || jobArray.length() == 0) {
					owner.handler.sendEmptyMessage(2);
					return;
				}
				// The whole batch is parsed before the UI runnable is posted, so a bad row aborts
				// with 0 and leaves markerList unchanged.
				final List loaded = new ArrayList();
				for (int i = 0; i < jobArray.length(); i++) {
					JSONObject item = jobArray.getJSONObject(i);
					JobInfo job = new JobInfo();
					job.setTitle(item.optString("uid"));
					job.setSalary(item.optString("name"));
					job.setCompany(item.optString("com_name"));
					job.setCity(item.optString("x"));
					job.setEducation(item.optString("y"));
					loaded.add(job);
				}
				owner.runOnUiThread(new Runnable() {
					public void run() {
						// Appended, not replaced; nothing here clears earlier markers.
						owner.markerList.addAll(loaded);
						owner.handler.dispatchMessage(owner.handler.obtainMessage(1));
					}
				});
			} else {
				// On a non-200 status the body is drained so the connection can be reused, then
				// the result is reported like an exception.
				httpResponse.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
