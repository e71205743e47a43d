/*
 * Posts one form request on a worker thread. It sends a fixed limit of 100000, the safekey, and
 * the desname, username, desword and uid values saved in the loginstate preferences, with any
 * missing value sent as an empty string. Each row of the reply's list becomes a ConsultItem, built
 * off the UI thread into a local list. Only the append to list.items and the direct dispatch of
 * message 1 run on the UI thread.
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
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * Loads the consultations on the logged-in company's jobs into list.items and posts 1, or 2 when
 * there are none, or 0 on failure.
 */
class LoadRunnable implements Runnable {
	final ConsultList list;

	LoadRunnable(ConsultList list) {
		this.list = list;
	}

	public void run() {
		try {
			HttpClient httpClient = list.app.getHttpClient();
			String strurl = list.app.apiUrl + "?" + "m=job&c=zixun_list";
			HttpPost httpRequest = new HttpPost(strurl);
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			SharedPreferences sp = list.getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);
			param.add(new BasicNameValuePair("limit", "100000"));
			String safeKey = DesUtil.encrypt(list.app.API_KEY, list.app.API_KEY);
			param.add(new BasicNameValuePair("safekey", safeKey));
			param.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			param.add(new BasicNameValuePair("username", sp.getString("username", "")));
			param.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			param.add(new BasicNameValuePair("uid", sp.getString("uid", "")));
			httpRequest.setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// optInt turns a missing error field into 0, so anything but an explicit 1 returns
				// early with message 2 and nothing parsed.
				if (json.optInt("error") != 1) {
					list.handler.sendEmptyMessage(2);
					return;
				}
				// A list that is absent or not an array throws, and the run becomes message 0.
				JSONArray rows = json.getJSONArray("list");
				final List loaded = new ArrayList();
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					ConsultItem item = new ConsultItem();
					item.setId(row.optString("id"));
					item.setCategory(row.optString("com_name"));
					item.setTitle(row.optString("job_name"));
					// writer and label both come from the username field, so they always hold the
					// same text.
					item.setWriter(row.optString("username"));
					item.setLabel(row.optString("username"));
					item.setContent(row.optString("content"));
					item.setTime(row.optString("datetime"));
					item.setReply(row.optString("reply"));
					loaded.add(item);
				}
				list.runOnUiThread(new Runnable() {
					public void run() {
						// Rows are appended without clearing, so items keeps whatever it held
						// before this run.
						list.items.addAll(loaded);
						// dispatchMessage calls the handler at once within this UI-thread step, so
						// the handler sees items already extended.
						list.handler.dispatchMessage(list.handler.obtainMessage(1));
					}
				});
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
