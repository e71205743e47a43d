/*
 * Background job that sends the other-experience form to the server and hands the outcome to
 * otherExp.handler. It gathers login values from the loginstate preferences, the trimmed title and
 * content inputs, and the uid and eid, then posts them as a UTF-8 form. On HTTP 200 it parses the
 * JSON reply into otherExp.saveResult and, on success, into otherExp.numResume. Those fields are
 * written before message 1 is sent so the handler sees them. Any other status or exception sends
 * message 0.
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

class OtherExpSaveTask implements Runnable {
	final OtherExp otherExp;

	OtherExpSaveTask(OtherExp otherexp) {
		otherExp = otherexp;
	}

	public void run() {

		try {

			HttpClient localHttpClient = otherExp.app.getHttpClient();

			String url = "http://www.resume-app.example/api/app/index.php" + "?c=saveother";
			HttpPost localHttpPost = new HttpPost(url);

			SharedPreferences authPre = otherExp.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// A user with no stored uid is sent as "0" rather than an empty value.
			String uid = authPre.getString("uid", "0");

			List localList = new ArrayList();

			// eid comes from the intent that opened OtherExp, as passed along by the list screen.
			String eid = otherExp.intent.getStringExtra("eid");

			// 加密
			String safekey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			localList.add(new BasicNameValuePair("safekey", safekey));
			String desnameStr = authPre.getString("desname", "");
			localList.add(new BasicNameValuePair("desname", desnameStr));
			String usernameStr = authPre.getString("username", "");
			localList.add(new BasicNameValuePair("username", usernameStr));
			String desword = authPre.getString("desword", "");
			localList.add(new BasicNameValuePair("desword", desword));

			String title = otherExp.titleInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("title", title));
			String content = otherExp.contentInput.getText().toString().trim();
			localList.add(new BasicNameValuePair("content", content));

			Log.i("技能id", String.valueOf(otherExp.intent.getStringExtra("id")));
			// The id is sent only when the intent carries a non-empty id, as it does when the
			// screen is opened from a list row. Otherwise the form has no id field.
			if (otherExp.intent.getStringExtra("id") != null&&!otherExp.intent.getStringExtra("id").equals(""))
				localList.add(new BasicNameValuePair("id", otherExp.intent
						.getStringExtra("id")));

			localList.add(new BasicNameValuePair("uid", uid));

			localList.add(new BasicNameValuePair("eid", eid));

			String result = "sdate:" + otherExp.startDateView.getText().toString().trim()
					+ ",edate:"
					+ otherExp.endDateView.getText().toString().trim() + ",name:"
					+ otherExp.schoolInput.getText().toString().trim()
					+ ",specialty:" + otherExp.titleInput.getText().toString().trim()
					+ ",title:" + otherExp.remarkInput.getText().toString().trim()
					+ ",content:" + otherExp.contentInput.getText().toString().trim()
					+ ",uid:" + uid + ",eid:" + eid;
			Log.i("返回值：", result);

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
				// getString throws when error is missing, and Integer.valueOf throws on a
				// non-number; both land in the catch and send message 0.
				otherExp.saveResult = Integer.valueOf(localJSONObject
						.getString("error"));

				// numresume is required only on success, so a reply of {"error":"1"} without it
				// also ends in message 0.
				if (otherExp.saveResult == 1)
					otherExp.numResume = localJSONObject.getString("numresume");

				otherExp.handler.sendEmptyMessage(1);

			} else {
				localHttpResponse.getEntity().consumeContent();
				otherExp.handler.sendEmptyMessage(0);
			}
		} catch (Exception localException) {
			otherExp.handler.sendEmptyMessage(0);
			localException.printStackTrace();
		}
	}

}
