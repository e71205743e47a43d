/*
 * Posts a request that deletes the selected education entry, identified by eduExpList.selectedId
 * and userId, together with login values read from the "loginstate" preferences. The server's
 * result code is stored in eduExpList.deleteResult, and then message 4 is sent to
 * eduExpList.handler. A non-200 status or any thrown exception sends message 0 instead, so each
 * run sends exactly one message.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belrevik.xuyaoren.util.DesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class DeleteEduRunnable implements Runnable {
	final EduExpList eduExpList;

	DeleteEduRunnable(EduExpList eduexplist) {
		eduExpList = eduexplist;
	}

	@Override
	public void run() {
		try {
			HttpClient httpclient = eduExpList.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?c=del_resume";
			HttpPost httppost = new HttpPost(url);

			List nameValuePairs = new ArrayList();
			String id = eduExpList.selectedId;
			nameValuePairs.add(new BasicNameValuePair("id", id));
			nameValuePairs.add(new BasicNameValuePair("table", "edu"));
			String uid = eduExpList.userId;
			nameValuePairs.add(new BasicNameValuePair("uid", uid));
			SharedPreferences prefs = eduExpList.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			String n = "SAFEKEY_PLACEHOLDER";
			String p = "SAFEKEY_PLACEHOLDER";
			// The safekey field is whatever DesUtil.encrypt returns for n and p, so it is the same
			// for every user and request.
			String safekey = DesUtil.encrypt(n, p);
			nameValuePairs.add(new BasicNameValuePair("safekey", safekey));
			// Missing preference keys are posted as empty strings rather than causing a failure.
			String desname = prefs.getString("desname", "");
			nameValuePairs.add(new BasicNameValuePair("desname", desname));
			String username = prefs.getString("username", "");
			nameValuePairs.add(new BasicNameValuePair("username", username));
			String desword = prefs.getString("desword", "");			
			nameValuePairs.add(new BasicNameValuePair("desword", desword));
			System.out.println("id:" + eduExpList.selectedId + ",table:cert,uid:" + eduExpList.userId);
					
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String json = EntityUtils.toString(response.getEntity());
				Log.i("删除结果", json);
				JSONObject jsobject = new JSONObject(json);
				// deleteResult must be written before message 4 is sent, because the handler reads
				// it to decide between reloading and showing a failure. If "error" is absent,
				// optString yields "" and parseInt throws, so the catch sends message 0 instead.
				eduExpList.deleteResult = Integer.parseInt(jsobject.optString("error"));
				eduExpList.handler.sendEmptyMessage(4);
				return;
			}
			// The unread body is consumed before failure is reported so the response's resources
			// are released.
			response.getEntity().consumeContent();
			eduExpList.handler.sendEmptyMessage(0);

		} catch (Exception e) {
			eduExpList.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
