/*
 * Fetches one job for the shake screen on a worker thread. It posts num with the safekey, maps
 * only the first row of the reply's list to a JobListing, and swaps it in as the sole entry of
 * items on the UI thread. Message 1 is handled there immediately after the swap.
 */
package com.belrevik.xuyaoren.searchjob;

import java.util.ArrayList;
import java.util.List;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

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

/**
 * Fetches the num-th job (?m=job&c=rand_job, num from 1 to count) into items in place of the
 * last one shown. Sends 1 when a job came back, 3 when none did and 2 on any exception.
 */
class ShakeRandomJobTask implements Runnable {

	final ShakeActivity activity;

	/**
	 * Sent unchanged as num; this class does not check the 1-to-count range.
	 */
	private final int num;

	ShakeRandomJobTask(ShakeActivity activity, int num) {
		this.activity = activity;
		this.num = num;
	}

	public void run() {
		try {
			HttpClient client = activity.app.getHttpClient();
			String baseUrl = String.valueOf("http://www.jobsite.example/api/app/index.php");
			String url = baseUrl + "?m=job&c=rand_job";
			HttpPost post = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String key = "YOUR_SAFE_KEY";
			String safekey = DesUtil.encrypt(key, key);
			params.add(new BasicNameValuePair("safekey", safekey));
			params.add(new BasicNameValuePair("num", String.valueOf(num)));
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
				JSONObject obj = new JSONObject(result);
				JSONArray list = obj.optJSONArray("list");
				if (obj.optInt("error") != 1 || list == null || list.length() == 0) {
					// items is left untouched, so the previous job stays shown.
					activity.handler.sendEmptyMessage(3);
					return;
				}
				// Rows after the first are ignored even when the server returns several.
				JSONObject item = list.getJSONObject(0);
				JobListing job = new JobListing();
				job.setId(item.optString("id"));
				job.setTitle(item.optString("name"));
				job.setCompany(item.optString("com_name"));
				job.setUserId(item.optString("uid"));
				job.setCityId(item.optString("cityid"));
				job.setRefreshTime(item.optString("lastupdate"));
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Clearing first keeps items at exactly one job, so the screen only ever
						// shows the latest shake.
						activity.items.clear();
						activity.items.add(job);
						activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
					}
				});
			} else {
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			// Any exception, including a missing or malformed body, reports 2.
			activity.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
