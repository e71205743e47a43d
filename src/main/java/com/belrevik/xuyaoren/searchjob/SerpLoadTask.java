/*
 * Loads a page of search results for the SERP screen on a worker thread. The criteria come from
 * the intent's extras, the page number from the constructor and the page size from
 * activity.pageSize. Each row becomes a JobListing with id, title, company, uid, city id and
 * refresh time. The UI-thread step optionally clears jobs, appends the page and handles message 1
 * immediately, so the list and its redraw change together.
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
 * Fetches one page of the jobs that match the search extras (?m=job&c=search) and appends it to
 * jobs; type 1 with clear set replaces the rows shown. Sends uiHandler 1 when the page has jobs,
 * 3 when it is empty and 2 on any exception.
 */
class SerpLoadTask implements Runnable {
	final SERP activity;
	/**
	 * Only type 1 lets clear take effect; any other type always appends.
	 */
	final int type;
	final int page;
	/**
	 * Example: type 1 with clear true drops the old rows before adding; type 1 with clear false,
	 * or type 2 with clear true, appends to them.
	 */
	final boolean clear;

	SerpLoadTask(SERP activity, int type, int page, boolean clear) {
		this.activity = activity;
		this.type = type;
		this.page = page;
		this.clear = clear;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?m=job&c=search";
			HttpPost httpRequest = new HttpPost(url);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
			list.add(new BasicNameValuePair("safekey", safekey));
			Intent intent = activity.getIntent();
			String[] fields = { "hy", "job1", "job1_son", "job_post", "provinceid", "cityid",
					"three_cityid", "salary", "comscale", "keyword" };
			for (String field : fields) {
				// A missing extra is sent as a null-valued pair, so every criterion name is always
				// in the list.
				list.add(new BasicNameValuePair(field, intent.getStringExtra(field)));
			}
			list.add(new BasicNameValuePair("page", String.valueOf(page)));
			list.add(new BasicNameValuePair("limit", String.valueOf(activity.pageSize)));
			httpRequest.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpRequest);

			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject object = new JSONObject(result);
				JSONArray jobArray = object.optJSONArray("list");
				// An empty page sends 3 and leaves jobs as it was, even when clear was requested.
				if (object.optInt("error") != 1 || jobArray == null || jobArray.length() == 0) {
					activity.uiHandler.sendEmptyMessage(3);
					return;
				}
				final List loaded = new ArrayList();
				for (int i = 0; i < jobArray.length(); i++) {
					JSONObject item = jobArray.getJSONObject(i);
					JobListing job = new JobListing();
					job.setId(item.optString("id"));
					job.setTitle(item.optString("name"));
					job.setCompany(item.optString("com_name"));
					job.setUserId(item.optString("uid"));
					job.setCityId(item.optString("cityid"));
					job.setRefreshTime(item.optString("lastupdate"));
					loaded.add(job);
				}
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (type == 1 && clear) {
							activity.jobs.clear();
						}
						activity.jobs.addAll(loaded);
						activity.uiHandler.dispatchMessage(activity.uiHandler.obtainMessage(1));
					}
				});
			} else {
				httpResponse.getEntity().consumeContent();
				// In this class 2 means a failed request and 0 is never sent, unlike the detail
				// loaders.
				activity.uiHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			activity.uiHandler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
