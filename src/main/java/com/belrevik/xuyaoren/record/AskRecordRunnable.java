/*
 * Worker-thread loader for AskRecord's application history. It posts the activity's uid with the
 * stored login fields and parses each row of the reply into a RecordItem. It then appends the
 * batch to records on the UI thread. All outcomes reach the activity through its handler.
 */
package com.belrevik.xuyaoren.record;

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
 * 载入申请记录 (?c=userid_job): the jobs the user applied for into records, then 1 to the handler;
 * 2 when there are none, 0 on any exception.
 */
class AskRecordRunnable implements Runnable {

	final AskRecord activity;

	AskRecordRunnable(AskRecord activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpPost = new HttpPost(activity.app.apiUrl + "?c=userid_job");
			SharedPreferences sp = activity.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// uid comes from the activity field, not from the preferences that the other fields
			// are read from.
			params.add(new BasicNameValuePair("uid", activity.uid));
			// The safekey is DesUtil.encrypt of a fixed literal with itself, not of app.API_KEY.
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt("CHANGEME", "CHANGEME")));
			params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			params.add(new BasicNameValuePair("username", sp.getString("username", "")));
			params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				JSONArray list = json.optJSONArray("list");
				// optJSONArray gives null when "list" is missing or not an array. So an error
				// other than 1, a missing list and an empty list all end as 2; for example,
				// {"error":1,"list":[]} sends 2, not 1.
				if (json.optInt("error") != 1 || list == null || list.length() == 0) {
					activity.handler.sendEmptyMessage(2);
					return;
				}
				final List loaded = new ArrayList();
				for (int i = 0; i < list.length(); i++) {
					JSONObject row = list.getJSONObject(i);
					RecordItem item = new RecordItem();
					item.setId(row.optString("job_id"));
					item.setUid(row.optString("uid"));
					item.setTitle(row.optString("job_name"));
					item.setCompany(row.optString("com_name"));
					item.setTime(row.optString("datetime"));
					// is_browse is stored unchanged, as a string, in the item's status.
					item.setStatus(row.optString("is_browse"));
					loaded.add(item);
				}
				// records is only touched on the UI thread, and it is appended to, not cleared.
				// Message 1 is dispatched at once after addAll.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.records.addAll(loaded);
						activity.handler.dispatchMessage(activity.handler.obtainMessage(1));
					}
				});
			} else {
				httpResponse.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
