/*
 * Background job that posts the project-experience form to the saveproject endpoint and reports to
 * projectExp.handler. It sends login values from the loginstate preferences, the trimmed start
 * date, end date, name, environment, remark and content inputs, and the eid, as a UTF-8 form. On
 * HTTP 200 the JSON reply sets projectExp.saveResult, and numResume on success, before message 1
 * is sent. Any other status or exception sends message 0.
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

class ProjectExpSaveTask implements Runnable {
	final ProjectExp projectExp;

	ProjectExpSaveTask(ProjectExp projectexp) {
		projectExp = projectexp;
	}

	public void run() {

		try {

			HttpClient localHttpClient = projectExp.app.getHttpClient();

			String url = "http://www.resume-app.example/api/app/index.php" + "?c=saveproject";
			HttpPost localHttpPost = new HttpPost(url);

			List localList = new ArrayList();

			String eid = projectExp.intent.getStringExtra("eid");

			SharedPreferences authPre = projectExp.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);

			// 加密
			String safekey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			// Stored login values default to empty strings when absent, so the request is still
			// built without them.
			localList.add(new BasicNameValuePair("safekey", safekey));
			String desnameStr = authPre.getString("desname", "");
			localList.add(new BasicNameValuePair("desname", desnameStr));
			String usernameStr = authPre.getString("username", "");
			localList.add(new BasicNameValuePair("username", usernameStr));
			String desword = authPre.getString("desword", "");
			localList.add(new BasicNameValuePair("desword", desword));

			// Dates are sent as the text shown in the date views, in whatever format setDateText
			// produced.
			String sdate = projectExp.startDateView.getText().toString().trim();
			localList.add(new BasicNameValuePair("sdate", sdate));
			String edate = projectExp.endDateView.getText().toString().trim();
			localList.add(new BasicNameValuePair("edate", edate));
			String name = projectExp.nameInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("name", name));
			String sys = projectExp.environmentInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("sys", sys));
			// The remark input is sent under the title key.
			String title = projectExp.remarkInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("title", title));
			String content = projectExp.contentInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("content", content));

			Log.i("技能id", String.valueOf(projectExp.intent.getStringExtra("id")));
			// The id is added only for a non-empty id extra, so a blank form posts no id field.
			if (projectExp.intent.getStringExtra("id") != null && !projectExp.intent.getStringExtra("id").equals(""))
				localList.add(new BasicNameValuePair("id", projectExp.intent
						.getStringExtra("id")));

			localList.add(new BasicNameValuePair("eid", eid));
			localHttpPost.setEntity(new UrlEncodedFormEntity(localList,
					HTTP.UTF_8));

			HttpResponse localHttpResponse = localHttpClient
					.execute(localHttpPost);

			int responseCode = localHttpResponse.getStatusLine()
					.getStatusCode();
			if (responseCode == HttpStatus.SC_OK) {

				String json = EntityUtils.toString(localHttpResponse
						.getEntity());
				System.out.println(json);
				JSONObject localJSONObject = new JSONObject(json);
				// A missing error key or a non-numeric value throws here, and the catch reports it
				// as message 0.
				projectExp.saveResult = Integer.valueOf(localJSONObject
						.getString("error"));

				// Only a success reply must carry numresume; for other results it is not read.
				if (projectExp.saveResult == 1)
					projectExp.numResume = localJSONObject.getString("numresume");

				projectExp.handler.sendEmptyMessage(1);

			} else {
				// Consuming the entity frees the connection before the failure is reported.
				localHttpResponse.getEntity().consumeContent();
				projectExp.handler.sendEmptyMessage(0);
			}
		} catch (Exception localException) {
			projectExp.handler.sendEmptyMessage(0);
			localException.printStackTrace();
		}
	}

}
