/*
 * Fetches one page of a company's jobs on a worker thread and hands the result to the UI thread.
 * Parsing fills a local list off the UI thread, and only the final change to job.jobs and the
 * handler call run through runOnUiThread, so job.jobs is touched only on the UI thread. Messages 2
 * and 0 are queued with sendEmptyMessage, while 1 is dispatched directly inside that UI-thread
 * step.
 */
package com.belrevik.xuyaoren.cominfo;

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

import com.belrevik.xuyaoren.searchjob.JobListing;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 企业职位列表 远程取数 (?m=com&c=job): page job.pageIndex of pageSize jobs of the intent's "uid",
 * appended to job.jobs (cleared first when clear is set), then 1 to loadHandler; 2 when the page
 * is empty, 0 on any exception.
 * @see CompanyJob
 */
class CompanyJobFetchTask implements Runnable {
	final CompanyJob job;
	/**
	 * When true, the request asks for page 1 and the UI step empties job.jobs before appending,
	 * which gives a fresh first page.
	 */
	final boolean clear;

	CompanyJobFetchTask(CompanyJob job, boolean clear) {
		this.job = job;
		this.clear = clear;
	}

	public void run() {
		try {
			HttpClient httpClient = job.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(job.app.apiUrl + "?m=com&c=job");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(job.app.API_KEY, job.app.API_KEY)));
			params.add(new BasicNameValuePair("uid", job.getIntent().getStringExtra("uid")));
			// For example, clear true with pageIndex 3 sends page "1", and clear false sends "3".
			// pageIndex itself is not changed here.
			params.add(new BasicNameValuePair("page", String.valueOf(clear ? 1 : job.pageIndex)));
			params.add(new BasicNameValuePair("limit", String.valueOf(job.pageSize)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// A reply whose list holds zero jobs still takes this branch and ends in message 1
				// with nothing appended. Message 2 comes only from an error value other than 1.
				if (json.optInt("error") == 1) {
					JSONArray list = json.getJSONArray("list");
					final List loaded = new ArrayList();
					for (int i = 0; i < list.length(); i++) {
						JSONObject item = list.getJSONObject(i);
						JobListing info = new JobListing();
						info.setId(item.optString("id"));
						info.setTitle(item.optString("name"));
						info.setProvinceId(item.optString("provinceid"));
						info.setCityId(item.optString("cityid"));
						info.setDistrictId(item.optString("three_cityid"));
						info.setHeadcount(item.optString("number"));
						info.setRefreshTime(item.optString("lastupdate"));
						loaded.add(info);
					}
					job.runOnUiThread(new Runnable() {
						public void run() {
							if (clear) {
								job.jobs.clear();
							}
							job.jobs.addAll(loaded);
							job.loadHandler.dispatchMessage(job.loadHandler.obtainMessage(1));
						}
					});
				} else {
					job.loadHandler.sendEmptyMessage(2);
				}
			} else {
				httpResponse.getEntity().consumeContent();
				job.loadHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			job.loadHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
