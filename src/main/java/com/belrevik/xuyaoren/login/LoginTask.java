/*
 * Runs off the main thread to log a user in. It reads the typed credentials from Login and posts
 * them, with a safekey field, as a UTF-8 form. It parses the JSON reply into a new LoginResult on
 * login.userInfo, saves the session to the loginstate preferences and sends message 1 to Login's
 * handler. A non-200 status or any exception sends message 0 instead, and on those paths nothing
 * is committed to preferences.
 */
package com.belrevik.xuyaoren.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.LoginResult;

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

class LoginTask implements Runnable {
	final Login login;
	
	LoginTask(Login login){
		this.login = login;
	}
	@SuppressLint("CommitPrefEdits")
	@Override
	public void run() {
		try {
			// The credentials are trimmed, so stray spaces neither reach the server nor get saved
			// as remembered values.
			login.username = login.usernameInput.getText().toString().trim();
			login.password = login.passwordInput.getText().toString().trim();
			SharedPreferences settings = login.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// These edits are only staged and persist together with the session fields at the
			// single commit, so a failed request keeps the old remember-me state.
			editor.putBoolean("rember", login.rememberBox.isChecked());
			// Unchecking the box does not remove a previously saved name and password;
			// restoreLoginState just ignores them while rember is false.
			if (login.rememberBox.isChecked()) {
				editor.putString("name", login.username);
				editor.putString("password", login.password);
			}
			HttpClient client = login.app.getHttpClient();
			String basePath = "http://www.jobsite.example/api/app/index.php";
			String path = basePath + "?c=login";
			HttpPost post = new HttpPost(path);
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			NameValuePair pair = new BasicNameValuePair("username",
					login.username);
			list.add(pair);
			NameValuePair passwordPair = new BasicNameValuePair("password",
					login.password);
			list.add(passwordPair);
			NameValuePair safeKey = new BasicNameValuePair("safekey",
					DesUtil.encrypt("CHANGEME", "CHANGEME"));
			list.add(safeKey);
			HttpEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(response.getEntity());
				System.err.println("登录结果:" + result);
				JSONObject json = new JSONObject(result);
				login.userInfo = new LoginResult();
				login.userInfo.setUid(json.optString("uid"));
				login.userInfo.setUsername(json.optString("username"));
				// opt methods return empty strings or 0 for missing fields, and an error of 0
				// matches no toast in LoginHandler.
				login.userInfo.setUserType(json.optInt("usertype"));
				login.userInfo.setError(json.optInt("error"));
				System.out.println(login.userInfo.getUid()
						+ login.userInfo.getUsername() + login.userInfo.getUserType()
						+ login.userInfo.getError());
			} else {
				response.getEntity().consumeContent();
				login.handler.sendEmptyMessage(0);
				return;
			}
			// Reached only after a 200 reply, and written even when the server reported a login
			// error.
			editor.putString("uid", login.userInfo.getUid());
			editor.putString("username", login.username);
			editor.putInt("usertype", login.userInfo.getUserType());
			editor.putString("desname",
					DesUtil.encrypt("CHANGEME", login.username));
			editor.putString("desword",
					DesUtil.encrypt("CHANGEME", login.password));
			// state records whether error was 1, the success code that LoginHandler checks.
			editor.putBoolean("state", login.userInfo.getError() == 1);
			editor.commit();
			// Message 1 is sent after the commit, so anything that reads loginstate while handling
			// it sees the new session.
			login.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			login.handler.sendEmptyMessage(0);
		}

	}
}
