/*
 * Fetches one page of the famous-company list for the FamousCom screen on a worker thread. Each
 * run posts page and limit, parses an error-1 reply into CompanyInfo objects off the UI thread,
 * then merges them into companies on the UI thread. When clearing is set, the old rows go first,
 * which serves a refresh. Otherwise the page is appended, which serves paging further. The handler
 * gets one message per run: 1 after the merge, 2 when error is not 1, and 0 on a non-200 reply or
 * any exception.
 */
package com.belrevik.xuyaoren.famouscom;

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

import com.belrevik.xuyaoren.cominfo.CompanyInfo;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 名企列表 远程取数 (?m=com&c=famous): the page-th page of pageSize famous companies, appended to
 * companies (cleared first when clearing is set), then 1 to the handler; 2 when the page is empty,
 * 0 on any exception.
 */
class LoadTask implements Runnable {
	final FamousCom activity;
	final int action;
	/**
	 * Page number posted as-is; what it counts from is up to the server.
	 */
	final int page;
	/**
	 * true replaces companies with this page, false appends to it.
	 */
	final boolean clearing;

	LoadTask(FamousCom activity, int action, int page, boolean clearing) {
		this.activity = activity;
		this.action = action;
		this.page = page;
		this.clearing = clearing;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(activity.app.apiUrl + "?m=com&c=famous");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(activity.app.API_KEY, activity.app.API_KEY)));
			params.add(new BasicNameValuePair("page", String.valueOf(page)));
			// limit is the screen's pageSize, so one run asks for at most that many companies.
			params.add(new BasicNameValuePair("limit", String.valueOf(activity.pageSize)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// optInt reads a missing or non-numeric error as 0, so such replies take the
				// message-2 branch.
				if (json.optInt("error") == 1) {
					// A success reply without list throws here and ends as message 0.
					JSONArray list = json.getJSONArray("list");
					final List loaded = new ArrayList();
					for (int i = 0; i < list.length(); i++) {
						JSONObject com = list.getJSONObject(i);
						CompanyInfo info = new CompanyInfo();
						// setName receives the company's uid and setCompanyName its display name;
						// readers of CompanyInfo must keep that pairing.
						info.setName(com.optString("uid"));
						info.setCompanyName(com.optString("name"));
						info.setIndustry(com.optString("hy"));
						info.setProvince(com.optString("provinceid"));
						info.setCity(com.optString("cityid"));
						info.setSize(com.optString("mun"));
						loaded.add(info);
					}
					activity.runOnUiThread(new Runnable() {
						public void run() {
							// Clearing happens only here, after a successful fetch, so a failed
							// refresh leaves the old rows in place.
							if (clearing) {
								activity.companies.clear();
							}
							activity.companies.addAll(loaded);
							// dispatchMessage handles message 1 synchronously right after
							// companies changed.
							activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
						}
					});
				} else {
					activity.handler.sendEmptyMessage(2);
				}
			} else {
				// A non-200 reply has its body consumed to release the connection, then sends 0.
				httpResponse.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
