/*
 * Deletes the current recruit entry on a worker thread. It posts the password typed in the
 * activity's dialog, the safekey and the trimmed entry id to the "once" module's del action. On
 * HTTP 200 the numeric "error" field goes into content.deleteResult, and message 8 asks the
 * handler to show the matching toast. A bad status, a code that is not an integer, or any other
 * exception sends message 7.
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

class DeleteRequestTask implements Runnable {
	final DeleteClickListener listener;
	
	DeleteRequestTask(DeleteClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = listener.content.app.getHttpClient();
			HttpPost httpPost = new HttpPost(listener.content.app.apiUrl + "?m=once&c=del");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The typed password is trimmed, so spaces around it are not sent.
			String pwd = listener.content.dialogInput.getText().toString().trim();
			params.add(new BasicNameValuePair("password", pwd));
			String safekey = DesUtil.encrypt(listener.content.app.API_KEY, listener.content.app.API_KEY);
			params.add(new BasicNameValuePair("safekey", safekey));
			// A null id makes trim throw, and the catch turns that into message 7.
			String id = listener.content.recruitInfo.getId().trim();
			params.add(new BasicNameValuePair("id", id));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse response = client.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(response.getEntity());
				JSONObject jsonObj = new JSONObject(strResult);
				// Integer.valueOf throws on an empty or non-numeric code; the catch turns that
				// into message 7 instead of 8.
				listener.content.deleteResult = Integer.valueOf(jsonObj.optString("error"));
				listener.content.handler.sendEmptyMessage(8);
			} else {
				// Draining the unread body frees the connection before failure is reported.
				response.getEntity().consumeContent();
				listener.content.handler.sendEmptyMessage(7);
			}
		} catch (Exception e) {
			listener.content.handler.sendEmptyMessage(7);
			e.printStackTrace();
		}
	}
}
