/*
 * Background task that posts a reply for the selected consultation and reports the result to
 * ConsultList's handler. It builds a UTF-8 form from the "loginstate" preferences, the selected id
 * and the trimmed dialog text, then sends it with the application's shared HttpClient. A 200
 * response is parsed as JSON, and its "error" value goes into replyResultCode before message 3 is
 * sent. Any other status or exception sends message 0.
 */
package com.belrevik.xuyaoren.consult;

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
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;

class ReplySubmitter implements Runnable {
	final ConsultList list;

	ReplySubmitter(ConsultList list) {
		this.list = list;
	}

	public void run() {
		try {
			HttpClient httpClient = list.app.getHttpClient();
			// The query string selects the reply action, and all other fields travel in the POST
			// body.
			String strurl = list.app.apiUrl + "?" + "m=job&c=reply_zixun";
			HttpPost httpRequest = new HttpPost(strurl);
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			SharedPreferences sp = list.getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);
			// Missing preference values default to empty strings and are still sent.
			String uid = sp.getString("uid", "");
			System.out.println("uid:" + uid);
			param.add(new BasicNameValuePair("limit", "100000"));
			String safeKey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			param.add(new BasicNameValuePair("safekey", safeKey));
			String desname = sp.getString("desname", "");
			param.add(new BasicNameValuePair("desname", desname));
			String username = sp.getString("username", "");
			param.add(new BasicNameValuePair("username", username));
			String desword = sp.getString("desword", "");
			param.add(new BasicNameValuePair("desword", desword));
			param.add(new BasicNameValuePair("uid", uid));
			System.out.println("id:" + list.selectedId);
			String id = list.selectedId;
			param.add(new BasicNameValuePair("id", id));
			System.out.println("content:"
					+ list.replyContent.getText().toString().trim());
			// Reads the latest dialog's text field and trims it; an empty result is still sent.
			String content = list.replyContent.getText().toString().trim();
			param.add(new BasicNameValuePair("content", content));
			httpRequest.setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only status 200 reads the body; other responses consume the entity so the shared
			// client's connection can be released.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				JSONObject json = new JSONObject(result);
				// optInt yields 0 when "error" is absent or not numeric, and the handler does
				// nothing for 0.
				list.replyResultCode = json.optInt("error");
				// replyResultCode is written before the message is sent, so the handler sees the
				// new value.
				list.handler.sendEmptyMessage(3);
			} else {
				httpResponse.getEntity().consumeContent();
				list.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			list.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}

}
