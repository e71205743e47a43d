/*
 * Background job that asks the server to delete one entry of the other-experience list and reports
 * back through otherExpList.handler. It reads selectedId and userId from the list screen plus
 * stored login values, and posts them as a UTF-8 form. On HTTP 200 it stores the parsed error code
 * in otherExpList.deleteResult before sending message 4. Any other status or any exception sends
 * message 0. It must run off the main thread because execute blocks on the network.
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

class OtherExpDeleteTask implements Runnable {

	final OtherExpList otherExpList;

	OtherExpDeleteTask(OtherExpList otherexplist) {
		otherExpList = otherexplist;
	}

	public void run() {
		try {

			HttpClient localHttpClient = otherExpList.app.getHttpClient();

			String url = "http://www.resume-app.example/api/app/index.php" + "?c=del_resume";

			HttpPost localHttpPost = new HttpPost(url);
			List localList = new ArrayList();
			String strId = otherExpList.selectedId;
			localList.add(new BasicNameValuePair("id", strId));
			localList.add(new BasicNameValuePair("table", "other"));

			String strUid = otherExpList.userId;
			localList.add(new BasicNameValuePair("uid", strUid));
			// Credentials come from the loginstate preferences; a missing key sends an empty
			// string rather than failing.
			SharedPreferences authPre = otherExpList.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// 加密
			String safekey = DesUtil.encrypt("YOUR_KEY", "YOUR_KEY");
			localList.add(new BasicNameValuePair("safekey", safekey));
			String desnameStr = authPre.getString("desname", "");
			localList.add(new BasicNameValuePair("desname", desnameStr));
			String usernameStr = authPre.getString("username", "");
			localList.add(new BasicNameValuePair("username", usernameStr));
			String desword = authPre.getString("desword", "");
			localList.add(new BasicNameValuePair("desword", desword));

			System.out.println("id:" + otherExpList.selectedId + ",table:cert"
					+ ",uid:" + otherExpList.userId);

			localHttpPost.setEntity(new UrlEncodedFormEntity(localList,
					HTTP.UTF_8));
			HttpResponse localHttpResponse = localHttpClient
					.execute(localHttpPost);
			int intResponse = localHttpResponse.getStatusLine().getStatusCode();

			if (intResponse == HttpStatus.SC_OK) {
				String strResult = EntityUtils.toString(localHttpResponse
						.getEntity());
				Log.i("删除结果", strResult);

				JSONObject jsonObject = new JSONObject(strResult);

				// optString returns an empty string when error is absent, so parseInt throws and
				// the catch block sends message 0 instead of 4. A reply of {"error":"1"} sets
				// deleteResult to 1.
				otherExpList.deleteResult = Integer.parseInt(jsonObject
						.optString("error"));
				// error
				// 1成功 2失败
				// 3参数错误
				otherExpList.handler.sendEmptyMessage(4);
			} else {
				// Consuming the body releases the connection held by the shared HttpClient before
				// the failure is reported.
				localHttpResponse.getEntity().consumeContent();
				otherExpList.handler.sendEmptyMessage(0);
			}
		} catch (Exception localException) {
			otherExpList.handler.sendEmptyMessage(0);
			localException.printStackTrace();
		}

	}
}
