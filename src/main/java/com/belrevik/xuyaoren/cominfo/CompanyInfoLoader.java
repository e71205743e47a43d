/*
 * Runs on a worker thread: it posts one form request for a single company and turns the JSON reply
 * into a CompanyInfo. CompanyActivity learns the outcome only through activity.handler, so the
 * activity's app, intent and handler must be ready before this runs. The new info is written to
 * activity.companyInfo before message 1 is sent, so the handler always finds it set when it
 * handles 1.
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
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 企业公用信息 远程取数 (?m=com&c=info with the intent's "uid"): fills CompanyActivity.companyInfo
 * in the fields fillViews reads, then 1 to its handler; 2 when there is no such company, 0 on any
 * exception.
 * @see CompanyActivity
 */
class CompanyInfoLoader implements Runnable {
	final CompanyActivity activity;

	CompanyInfoLoader(CompanyActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(activity.app.apiUrl + "?m=com&c=info");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// safekey is API_KEY encrypted by DesUtil with itself as the key, and the uid extra is
			// sent as it is.
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(activity.app.API_KEY, activity.app.API_KEY)));
			params.add(new BasicNameValuePair("uid", activity.getIntent().getStringExtra("uid")));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// An error value of 1 marks success here. optInt reads a missing error field as 0,
				// which gives message 2.
				if (json.optInt("error") == 1) {
					JSONObject com = json.getJSONObject("list");
					CompanyInfo info = new CompanyInfo();
					// optString yields an empty string for any missing field, so a partial record
					// still reaches every setter.
					info.setName(com.optString("uid"));
					info.setCompanyName(com.optString("name"));
					info.setIndustry(com.optString("hy"));
					info.setNature(com.optString("pr"));
					info.setSize(com.optString("mun"));
					info.setAddress(com.optString("address"));
					info.setDescription(com.optString("content"));
					activity.companyInfo = info;
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.handler.sendEmptyMessage(2);
				}
			} else {
				httpResponse.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
