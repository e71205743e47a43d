/*
 * Sends the education form from EduExp to the server as a UTF-8 form post. The post combines the
 * trimmed field texts, the launching intent's id and eid, and login values from the "loginstate"
 * preferences. On HTTP 200 it stores the server's error code in saveResult, plus numResume when
 * that code is 1, then sends message 1 to eduExp.handler; a non-200 status or any exception sends
 * message 0. These fields are written before the message is sent, so the handler reads the new
 * values.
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

class SaveEduRunnable implements Runnable {
	final EduExp eduExp;

	SaveEduRunnable(EduExp eduexp) {
		eduExp = eduexp;
	}

	@Override
	public void run() {
		try {
			HttpClient httpclient = eduExp.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?c=saveedu";
			HttpPost httppost = new HttpPost(url);

			SharedPreferences prefs = eduExp.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// When no uid is stored, "0" is posted.
			String uid = prefs.getString("uid", "0");
			List nameValuePairs = new ArrayList();
			String eid = eduExp.intent.getStringExtra("eid");
			nameValuePairs.add(new BasicNameValuePair("sdate", eduExp.startDateView.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("edate", eduExp.endDateView.getText().toString().trim()));
			String n = "SAFEKEY_PLACEHOLDER";
			String p = "SAFEKEY_PLACEHOLDER";
			// safekey is whatever DesUtil.encrypt returns for n and p, the same for every user.
			String safekey = DesUtil.encrypt(n, p);
			nameValuePairs.add(new BasicNameValuePair("safekey", safekey));
			
			String desName = prefs.getString("desname", "");
			nameValuePairs.add(new BasicNameValuePair("desname", desName));
			String userName =prefs.getString("username", "");
			nameValuePairs.add(new BasicNameValuePair("username", userName));
			String desword = prefs.getString("desword", "");
			nameValuePairs.add(new BasicNameValuePair("desword", desword));		
			// Text fields are trimmed, so a field holding only spaces posts as an empty value.
			nameValuePairs.add(new BasicNameValuePair("name", eduExp.schoolInput.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("specialty", eduExp.specialtyInput.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("title", eduExp.extraInput.getText().toString()
					.trim()));
			nameValuePairs.add(new BasicNameValuePair("content", eduExp.contentInput.getText().toString().trim()));
			Log.i("教育id", String.valueOf(eduExp.intent.getStringExtra("id")));
			// The id field is added only for a non-null, non-empty id, so an intent without an id,
			// or with "", posts the form with no id field at all. uid and eid are always added,
			// with eid as read from the intent.
			if (eduExp.intent.getStringExtra("id")!= null&&!eduExp.intent.getStringExtra("id").equals("")) {
				String id = eduExp.intent.getStringExtra("id");
				nameValuePairs.add(new BasicNameValuePair("id", id));
			}
			nameValuePairs.add(new BasicNameValuePair("uid", uid));
			nameValuePairs.add(new BasicNameValuePair("eid", eid));

			Log.i("返回值：", "sdate:" + eduExp.startDateView.getText().toString().trim() + ",edate:"
					+ eduExp.endDateView.getText().toString().trim() + ",name:"
					+ eduExp.schoolInput.getText().toString().trim() + ",specialty:"
					+ eduExp.specialtyInput.getText().toString().trim() + ",title:"
					+ eduExp.extraInput.getText().toString().trim() + ",content:"
					+ eduExp.contentInput.getText().toString().trim() + ",uid:" + uid + ",eid:" + eid);

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String json = EntityUtils.toString(response.getEntity());
				System.out.println(json);
				JSONObject jsobject = new JSONObject(json);
				// getString throws when "error" is missing, and valueOf throws on non-numeric
				// text; either lands in the catch and sends message 0. Example:
				// {"error":"1","numresume":"3"} sets saveResult to 1 and numResume to "3", while
				// "error":"2" leaves numResume unchanged.
				eduExp.saveResult = Integer.valueOf(jsobject.getString("error"));
				if (eduExp.saveResult == 1) {
					eduExp.numResume = jsobject.getString("numresume");
				}
				eduExp.handler.sendEmptyMessage(1);
				return;
			}
			// The unread body is consumed before failure is reported so the response's resources
			// are released.
			response.getEntity().consumeContent();
			eduExp.handler.sendEmptyMessage(0);

		} catch (Exception e) {
			eduExp.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
