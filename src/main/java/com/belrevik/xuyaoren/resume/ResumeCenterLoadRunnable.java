/*
 * Fetches the logged-in user's resumes. load does the request and parsing and returns a fresh
 * list, leaving storage to the caller. run uses it for ResumeCenter, replacing the static
 * resumeData list and messaging the handler. load throws on any failure, so each caller decides
 * what a failure means.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Context;
import android.content.SharedPreferences;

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

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 载入简历列表任务 (?c=resume_list): refills resumeData with the user's resumes, then 1 to the
 * handler; 3 when the user has none, 0 on any exception.
 * */
class ResumeCenterLoadRunnable implements Runnable{

	final ResumeCenter center;

	ResumeCenterLoadRunnable(ResumeCenter center){
		this.center = center;
	}

	public void run() {
		try {
			List rows = ResumeCenterLoadRunnable.load(center.app.getHttpClient(), center.app.apiUrl,
					center.getSharedPreferences("loginstate", Context.MODE_PRIVATE));
			// resumeData is static and is cleared and refilled here on the worker thread. load
			// runs first, so a failed request leaves the old rows in place.
			ResumeCenter.resumeData.clear();
			ResumeCenter.resumeData.addAll(rows);
			// An empty reply list gives 3, and so does a reply without "list".
			center.handler.sendEmptyMessage(rows.isEmpty() ? 3 : 1);
		} catch (Exception e) {
			center.handler.sendEmptyMessage(0);//弹出网络异常
			e.printStackTrace();
		}
	}

	/**
	 * The user's resumes as ResumeEntry rows; ResumeChoiceLoadTask fills the choice dialog with
	 * the same list.
	 */
	static List load(HttpClient hc, String apiUrl, SharedPreferences preferences) throws Exception {
		HttpPost hp = new HttpPost(apiUrl + "?c=resume_list");
		List postData = new ArrayList();
		// uid falls back to "0" when not stored, while the other login fields fall back to empty
		// strings.
		postData.add(new BasicNameValuePair("uid", preferences.getString("uid", "0")));
		postData.add(new BasicNameValuePair("safekey", DesUtil.encrypt("CHANGEME", "CHANGEME")));
		postData.add(new BasicNameValuePair("desname", preferences.getString("desname", "")));
		postData.add(new BasicNameValuePair("username", preferences.getString("username", "")));
		postData.add(new BasicNameValuePair("desword", preferences.getString("desword", "")));
		hp.setEntity(new UrlEncodedFormEntity(postData, HTTP.UTF_8));
		HttpResponse httpResponse = hc.execute(hp);
		// A status other than 200 throws after the body is discarded, so run sends 0.
		if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			httpResponse.getEntity().consumeContent();
			throw new IllegalStateException("HTTP " + httpResponse.getStatusLine().getStatusCode());
		}
		JSONObject jo = new JSONObject(UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity())));
		List items = new ArrayList();
		// The error field is never read. A missing or non-array list yields an empty result rather
		// than an exception.
		JSONArray list = jo.optJSONArray("list");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject row = list.getJSONObject(i);
			ResumeEntry entry = new ResumeEntry();
			entry.setId(row.optString("id"));
			entry.setTitle(row.optString("name"));
			entry.setDate(row.optString("lastupdate"));
			entry.setHits(row.optString("hits"));
			entry.setIsDefault(row.optString("defaults"));
			entry.setPhotoUrl(row.optString("photo"));
			entry.setStatus(row.optString("status"));
			items.add(entry);
		}
		return items;
	}
}
