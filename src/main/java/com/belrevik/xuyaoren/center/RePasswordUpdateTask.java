/*
 * Changes the user's password for RePassword and reports back through resultHandler. run reads the
 * old password and the confirmed new one from the activity's edit fields. It posts them with the
 * stored login fields to ?c=repassword and stores the reply's error in resultCode before sending
 * 1. On success it also replaces the stored desword with one derived from the new password, so
 * later requests carry the updated value. A non-200 status or any exception sends 0.
 */
package com.belrevik.xuyaoren.center;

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

/**
 * 修改密码 (?c=repassword): posts the old and the confirmed new password. resultCode takes the
 * reply's error (1 changed, 2 wrong old password, 3 incomplete), then 1 to the handler; 0 on any
 * exception. After a change the stored desword follows the new password.
 */
class RePasswordUpdateTask implements Runnable {

	/**
	 * Its edit fields are read, and resultCode is written, from the worker thread.
	 */
	final RePassword activity;

	RePasswordUpdateTask(RePassword activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = this.activity.app.getHttpClient();
			HttpPost httpPost = new HttpPost(this.activity.app.apiUrl + "?c=repassword");
			SharedPreferences sp = this.activity.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// The new password comes from the confirmation field. Whether it matches another entry
			// is not checked here.
			String newPassword = this.activity.confirmPasswordEdit.getText().toString().trim();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("oldpassword", this.activity.oldPasswordEdit.getText().toString().trim()));
			params.add(new BasicNameValuePair("password", newPassword));
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt("CHANGEME", "CHANGEME")));
			params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			params.add(new BasicNameValuePair("username", sp.getString("username", "")));
			params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			params.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				// optInt turns a missing or non-numeric error into 0. That is not 1, so desword is
				// kept.
				this.activity.resultCode = new JSONObject(strResult).optInt("error");
				if (this.activity.resultCode == 1) {
					// Runs only after the server confirmed the change. commit writes
					// synchronously, so desword is stored before the handler hears of it.
					sp.edit().putString("desword", DesUtil.encrypt("CHANGEME", newPassword)).commit();
				}
				this.activity.resultHandler.sendEmptyMessage(1);
			} else {
				// Draining the body releases the connection before message 0.
				httpResponse.getEntity().consumeContent();
				this.activity.resultHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.resultHandler.sendEmptyMessage(0);
		}
	}
}
