/*
 * Loads a resume's education entries on a worker thread and replaces eduExpList.items with them on
 * the UI thread. The request sends the intent's eid, eduExpList.userId as uid, a safekey from
 * DesUtil, and the login values saved under loginstate. Each row maps name to school, specialty to
 * major, title to degree and content to description.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeEducationEntry;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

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
import org.json.JSONArray;
import org.json.JSONObject;

class EduListLoadRunnable implements Runnable {
	final EduExpList eduExpList;

	EduListLoadRunnable(EduExpList eduexplist) {
		eduExpList = eduexplist;
	}

	@Override
	public void run() {
		try {
			HttpClient httpclient = eduExpList.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php" + "?c=getedu";
			HttpPost httppost = new HttpPost(url);

			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("eid", eduExpList.getIntent().getStringExtra("eid")));
			nameValuePairs.add(new BasicNameValuePair("uid", eduExpList.userId));
			SharedPreferences prefs = eduExpList.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			String n = "SAFEKEY_PLACEHOLDER";
			String p = "SAFEKEY_PLACEHOLDER";
			// n and p are the same string, so the key is encrypted with itself.
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(n, p)));
			nameValuePairs.add(new BasicNameValuePair("desname", prefs.getString("desname", "")));
			nameValuePairs.add(new BasicNameValuePair("username", prefs.getString("username", "")));
			nameValuePairs.add(new BasicNameValuePair("desword", prefs.getString("desword", "")));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String json = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
				JSONObject jsobject = new JSONObject(json);
				// Any error value other than 1, including a missing one read as 0, ends here with
				// message 2.
				if (jsobject.optInt("error") != 1) {
					eduExpList.handler.sendEmptyMessage(2);
					return;
				}
				// getJSONArray throws for an absent list, and the catch turns that into message 0.
				JSONArray rows = jsobject.getJSONArray("list");
				final List loaded = new ArrayList();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeEducationEntry entry = new ResumeEducationEntry();
					entry.setId(row.optString("id"));
					entry.setStartDate(row.optString("sdate"));
					entry.setEndDate(row.optString("edate"));
					entry.setSchool(row.optString("name"));
					entry.setMajor(row.optString("specialty"));
					entry.setDegree(row.optString("title"));
					entry.setDescription(row.optString("content"));
					loaded.add(entry);
				}
				// The new entries are built off the UI thread, and only the clear, the addAll and
				// the immediate dispatch of 1 run on it.
				eduExpList.runOnUiThread(new Runnable() {
					public void run() {
						eduExpList.items.clear();
						eduExpList.items.addAll(loaded);
						eduExpList.handler.dispatchMessage(eduExpList.handler.obtainMessage(1));
					}
				});
				// This return keeps the success path from falling through to the consumeContent
				// call and message 0 below.
				return;
			}
			// Reached only for a non-200 status: the body is drained and the handler gets 0.
			response.getEntity().consumeContent();
			eduExpList.handler.sendEmptyMessage(0);

		} catch (Exception e) {
			eduExpList.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
