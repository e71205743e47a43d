/*
 * Runs on a worker thread for the add dialog of LiuYanList. It reads and trims both inputs and
 * rejects empty ones before any network work. It then posts them, with the stored login fields, to
 * the liuyan add endpoint. Outcomes are signalled only through handler messages, and the server's
 * error code is left in activity.resultCode.
 */
package com.belrevik.xuyaoren.liuyan;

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
 * Posts the add dialog's name and content; an empty name posts 4, empty content 5, and the
 * server's "error" goes to the handler as message 3.
 */
class SubmitRunnable implements Runnable {
	final LiuYanList activity;

	SubmitRunnable(LiuYanList activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Because of trim, input made only of spaces counts as empty. The name is checked
			// first, so when both are empty only message 4 is sent.
			String name = activity.nameInput.getText().toString().trim();
			String content = activity.contentInput.getText().toString().trim();
			if (name.equals("")) {
				activity.handler.sendEmptyMessage(4);
				return;
			}
			if (content.equals("")) {
				activity.handler.sendEmptyMessage(5);
				return;
			}
			HttpClient httpClient = activity.app.getHttpClient();
			HttpPost httpPost = new HttpPost(activity.app.apiUrl + "?m=liuyan&c=add");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Login fields are read from "loginstate" and sent as empty strings when absent.
			SharedPreferences sp = activity.getSharedPreferences("loginstate",
					Context.MODE_PRIVATE);
			String safeKey = DesUtil.encrypt(activity.app.API_KEY, activity.app.API_KEY);
			params.add(new BasicNameValuePair("safekey", safeKey));
			params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			params.add(new BasicNameValuePair("username", sp.getString("username", "")));
			params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			params.add(new BasicNameValuePair("uid", sp.getString("uid", "")));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("content", content));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// Only the numeric error field is read, and optInt makes a missing one 0.
				JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity()));
				// resultCode is written before message 3 is queued, so the handler reads this
				// reply's value.
				activity.resultCode = json.optInt("error");
				activity.handler.sendEmptyMessage(3);
			} else {
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// Failures after validation, including a parse error on a non-JSON 200 body, give
			// message 0 and leave resultCode unchanged.
			activity.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
