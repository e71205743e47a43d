/*
 * Worker-thread loader for PrivateLetterList. It sends the login fields from the "loginstate"
 * preferences to the letter list endpoint and parses each returned row into a PrivateLetter. It
 * then hands the batch to the activity on the UI thread. Everything else the activity learns comes
 * through its handler.
 */
package com.belrevik.xuyaoren.privateletter;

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
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 载入私信：the letters to the logged-in user go into activity.letters, then 1 is posted, or 2
 * when there are none, or 0 on failure.
 */
class PrivateLetterListRunnable implements Runnable {
	
	final PrivateLetterList activity;
	
	PrivateLetterListRunnable(PrivateLetterList activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpPost = new HttpPost(activity.app.apiUrl + "?m=letter&c=list");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			SharedPreferences sp = activity.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			// The safekey is DesUtil.encrypt of API_KEY with itself. The four login fields default
			// to empty strings when absent.
			String safeKey = DesUtil.encrypt(activity.app.API_KEY, activity.app.API_KEY);
			params.add(new BasicNameValuePair("safekey", safeKey));
			params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			params.add(new BasicNameValuePair("username", sp.getString("username", "")));
			params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			params.add(new BasicNameValuePair("uid", sp.getString("uid", "")));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity()));
				JSONObject json = new JSONObject(result);
				// Any error other than 1 gives message 2. This includes a reply lacking the field,
				// which optInt reads as 0.
				if (json.optInt("error") != 1) {
					activity.handler.sendEmptyMessage(2);
					return;
				}
				JSONArray rows = json.getJSONArray("list");
				// Letters are built here, off the UI thread. A malformed row throws before
				// anything reaches activity.letters, giving 0.
				final List loaded = new ArrayList();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					PrivateLetter letter = new PrivateLetter();
					letter.setId(row.optString("id"));
					letter.setUid(row.optString("fid"));
					letter.setNickname(row.optString("nickname"));
					letter.setName(row.optString("name"));
					letter.setContent(row.optString("content"));
					letter.setTime(row.optString("datetime"));
					loaded.add(letter);
				}
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// letters is appended to, not cleared, so entries it already holds stay
						// ahead of this batch.
						activity.letters.addAll(loaded);
						// dispatchMessage handles 1 synchronously on the UI thread, after the
						// letters are in place.
						activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
					}
				});
			} else {
				// Reading off the body frees the connection of the shared HttpClient.
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
