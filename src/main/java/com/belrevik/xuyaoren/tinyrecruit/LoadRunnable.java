/*
 * Loads the single recruit entry named by the intent's "id" extra for TinyRecruitContent. On a
 * worker thread it posts the safekey and id to the "once" show action and unescapes the reply. It
 * copies the "info" object into content.recruitInfo before sending message 1, whose handling reads
 * recruitInfo to fill the form. Code "3" sends message 4, any code other than "1" sends 3, and a
 * bad status or any exception sends 2.
 */
package com.belrevik.xuyaoren.tinyrecruit;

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
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class LoadRunnable implements Runnable {
	final TinyRecruitContent content;
	
	LoadRunnable(TinyRecruitContent content) {
		this.content = content;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = content.app.getHttpClient();
			HttpPost httpPost = new HttpPost(content.app.apiUrl + "?m=once&c=show");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			String safekey = DesUtil.encrypt(content.app.API_KEY, content.app.API_KEY);
			params.add(new BasicNameValuePair("safekey", safekey));
			// getStringExtra returns null when the intent has no "id" extra.
			String id = content.getIntent().getStringExtra("id");
			params.add(new BasicNameValuePair("id", id));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
				JSONObject jsonObj = new JSONObject(strResult);
				String error = jsonObj.optString("error");
				if (error.equals("3")) {
					content.handler.sendEmptyMessage(4);
					return;
				} else if (!error.equals("1")) {
					content.handler.sendEmptyMessage(3);
					return;
				}
				// getJSONObject throws when "info" is missing, so that case ends in message 2
				// rather than 1.
				JSONObject row = jsonObj.getJSONObject("info");
				RecruitInfo info = new RecruitInfo();
				info.setId(row.optString("id"));
				info.setTitle(row.optString("title"));
				info.setCompanyName(row.optString("companyname"));
				info.setLinkman(row.optString("linkman"));
				info.setPhone(row.optString("phone"));
				info.setMans(row.optString("mans"));
				info.setRequire(row.optString("require"));
				info.setAddress(row.optString("address"));
				// optString turns absent fields into ""; the handler later parses time as a number
				// of seconds.
				info.setTime(row.optString("time"));
				// Stored before message 1 is sent, so the handler sees the complete entry.
				content.recruitInfo = info;
				content.handler.sendEmptyMessage(1);
			} else {
				response.getEntity().consumeContent();
				// Sent after the body is drained; it is the same message an exception sends.
				content.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			content.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}
}
