/*
 * Runs off the main thread to ask the server to recover a user's password. It posts the username
 * that ConfirmListener stored on Login, plus a safekey field, as a UTF-8 form. It reports back
 * through Login's handler: message 2 after writing the server's error code to login.resultCode, or
 * message 0 on a non-200 status or any exception.
 */
package com.belrevik.xuyaoren.login;

import com.belrevik.xuyaoren.util.DesUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class ForgetPasswordTask implements Runnable {
	final Login login;
	
	ForgetPasswordTask(Login login){
		this.login=login;
	}
	@Override
	public void run() {
		try {
			HttpClient client = login.app.getHttpClient();
			String basePath = "http://www.jobsite.example/api/app/index.php";
			String path = basePath + "?m=forgetpw";
			HttpPost post = new HttpPost(path);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			NameValuePair pair = new BasicNameValuePair("username",
					login.forgetUsername);
			list.add(pair);
			NameValuePair safeKey = new BasicNameValuePair("safekey",
					DesUtil.encrypt("CHANGEME", "CHANGEME"));
			list.add(safeKey);
			HttpEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			System.err.println(login.forgetUsername + "::::"
					+ response.getStatusLine().getStatusCode());
			// Only a 200 reply is parsed, and its body must be a JSON object; otherwise the catch
			// sends message 0.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity());
				JSONObject json = new JSONObject(result);
				// optInt yields 0 when error is absent, and LoginHandler has no case for 0, so no
				// toast appears.
				login.resultCode = json.optInt("error");
				login.handler.sendEmptyMessage(2);
			} else {
				// Discards the body so the shared client's connection is released.
				response.getEntity().consumeContent();
				login.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			login.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}

	}
}
