/*
 * Fetches a resume's other entries on a worker thread and swaps them into otherExpList.items on
 * the UI thread. The form POST sends the intent's eid, otherExpList.userId as uid, a safekey from
 * DesUtil, and the desname, username and desword values kept under loginstate. Only id, title and
 * content are read from each row, and any other fields in the reply are ignored.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeLinkEntry;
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

class OtherExpListLoadTask implements Runnable {

	final OtherExpList otherExpList;

	OtherExpListLoadTask(OtherExpList otherexplist) {
		otherExpList = otherexplist;
	}

	public void run() {
		try {

			HttpClient localHttpClient = otherExpList.app.getHttpClient();

			String url = "http://www.resume-app.example/api/app/index.php" + "?c=getother";

			HttpPost localHttpPost = new HttpPost(url);
			List localList = new ArrayList();
			localList.add(new BasicNameValuePair("eid", otherExpList.getIntent().getStringExtra("eid")));
			localList.add(new BasicNameValuePair("uid", otherExpList.userId));
			SharedPreferences authPre = otherExpList.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// 加密
			String safekey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			localList.add(new BasicNameValuePair("safekey", safekey));
			// Missing login values are sent as empty strings rather than left out of the form.
			localList.add(new BasicNameValuePair("desname", authPre.getString("desname", "")));
			localList.add(new BasicNameValuePair("username", authPre.getString("username", "")));
			localList.add(new BasicNameValuePair("desword", authPre.getString("desword", "")));

			localHttpPost.setEntity(new UrlEncodedFormEntity(localList,
					HTTP.UTF_8));
			HttpResponse localHttpResponse = localHttpClient
					.execute(localHttpPost);
			if (localHttpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = UnicodeUtil.unescapeUnicode(EntityUtils
						.toString(localHttpResponse.getEntity()));
				JSONObject jsonObject = new JSONObject(strResult);
				// optInt gives 0 for a missing error field, so only an explicit 1 goes on to the
				// parse.
				if (jsonObject.optInt("error") != 1) {
					otherExpList.handler.sendEmptyMessage(2);
					return;
				}
				// An absent or non-array list throws, and the catch reports message 0.
				JSONArray rows = jsonObject.getJSONArray("list");
				final List loaded = new ArrayList();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ResumeLinkEntry entry = new ResumeLinkEntry();
					entry.setId(row.optString("id"));
					entry.setTitle(row.optString("title"));
					// read back as getContent
					entry.setContent(row.optString("content"));
					loaded.add(entry);
				}
				otherExpList.runOnUiThread(new Runnable() {
					public void run() {
						// Clearing and then adding makes the reply a full replacement: 3 rows in
						// the reply leave exactly 3 items.
						otherExpList.items.clear();
						otherExpList.items.addAll(loaded);
						// dispatchMessage handles message 1 synchronously here, after items
						// already holds the new rows.
						otherExpList.handler.dispatchMessage(otherExpList.handler.obtainMessage(1));
					}
				});
			} else {
				// The body of a non-200 response is drained unread before message 0 is sent.
				localHttpResponse.getEntity().consumeContent();
				otherExpList.handler.sendEmptyMessage(0);
			}
		} catch (Exception localException) {
			otherExpList.handler.sendEmptyMessage(0);
			localException.printStackTrace();
		}
	}
}
