/*
 * Builds a form-encoded POST from the activity's fields and sends it through the application's
 * shared HttpClient, off the main thread. A 200 response is parsed as JSON, and its "error" field
 * is posted to the handler as what 2. Any other status, or any exception along the way, posts what
 * 3. The handler is the only place where the outcome shows up.
 */
package com.belrevik.xuyaoren.tinyresume;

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
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class IssueTinyResumeTask implements Runnable {
	final IssueTinyResume resume;

	IssueTinyResumeTask(IssueTinyResume resume) {
		this.resume = resume;
	}

	@Override
	public void run() {
		try {
			HttpClient httpclient = resume.app.getHttpClient();
			//publish
			HttpPost httpPost = new HttpPost(resume.app.apiUrl+"?m=tiny&c=add");
			List params = new ArrayList();
			params.add(new BasicNameValuePair("safekey",DesUtil.encrypt("<SAFE_KEY>", "<SAFE_KEY>")));
			params.add(new BasicNameValuePair("name", resume.nameInput.getText().toString().trim()));
			params.add(new BasicNameValuePair("sex", resume.sex));
			SharedPreferences shared = resume.getSharedPreferences("user_word", Context.MODE_PRIVATE);
			// Re-read on every run, so an experience chosen after the screen opened is included;
			// exp is added only when the stored id is non-empty.
			resume.expId=shared.getString("user_word"+"id","");
			if(!resume.expId.equals(""))
				params.add(new BasicNameValuePair("exp", resume.expId));
			params.add(new BasicNameValuePair("job",resume.jobInput.getText().toString().trim()));
			params.add(new BasicNameValuePair("mobile",resume.mobileInput.getText().toString()));
			params.add(new BasicNameValuePair("production", resume.productionInput.getText().toString()
					.trim()));
			// passwordInput exists only after the dialog has been shown, which the confirm tap
			// that starts this task ensures.
			params.add(new BasicNameValuePair("password",resume.passwordInput.getText().toString().trim()));
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpclient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String responseBody = EntityUtils.toString(response.getEntity());
				Log.i("IssueTinyResume", responseBody);
				JSONObject json=new JSONObject(responseBody);
				// optString gives "" for a missing key, and Integer.valueOf then throws, which
				// lands in the catch and posts 3; {"error":"4"} posts obj 4.
				resume.handler.obtainMessage(2, Integer.valueOf(json.optString("error"))).sendToTarget();
			} else {
				// Drains the body so the shared client can release the connection.
				response.getEntity().consumeContent();
				resume.handler.sendEmptyMessage(3);
			}

		} catch (Exception e) {
			resume.handler.sendEmptyMessage(3);
			e.printStackTrace();
		}

	}
}
