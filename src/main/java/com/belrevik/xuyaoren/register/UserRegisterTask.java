/*
 * Background job that submits the personal registration form. It posts a safekey plus five trimmed
 * inputs, URL-encoded in UTF-8, to the reg endpoint through the application's shared HttpClient.
 * On HTTP 200 it parses the JSON body into a new LoginResult on the activity and sends message 1;
 * a non-200 status or any exception sends message 0. It must not touch views beyond reading text,
 * since it runs off the UI thread.
 */
package com.belrevik.xuyaoren.register;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class UserRegisterTask implements Runnable {

	final UserRegister activity;

	UserRegisterTask(UserRegister activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpclient = activity.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php";
			// Personal registration sends only c=reg, with no m parameter, unlike the company
			// task's m=com.
			String urlTemp = url+ "?c=reg";
			
			HttpPost httppost = new HttpPost(urlTemp);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			// safekey is DesUtil's encryption of constant arguments; if encrypt throws, the catch
			// below reports a network error.
			String safeKey=DesUtil.encrypt("CHANGEME", "CHANGEME");
			nameValuePairs.add(new BasicNameValuePair("safekey",
					safeKey));

			String userName = activity.usernameInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("username",
					userName));
			String password = activity.passwordInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("password",
					password));
			String passconfirm = activity.passwordConfirmInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("passconfirm",
					passconfirm));
			
			
			

			String email = activity.emailInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("email", email));

			String mobile= activity.mobileInput.getText().toString().trim();
			// Same "moblie" key spelling as the company form.
			nameValuePairs.add(new BasicNameValuePair("moblie", mobile));

			httppost
					.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			HttpResponse response = null;
			response = httpclient.execute(httppost);
			
			// Non-200 responses drain the entity so the shared connection is released before
			// reporting failure.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				String temp = EntityUtils.toString(response.getEntity());
				System.out.println("xxxxxxxxxxxx" + temp);
				
				JSONObject json = new JSONObject(temp);
				// Set before sending message 1 so the handler reads this response; missing keys
				// become "" or 0, and error 0 matches no handler case.
				activity.loginResult = new LoginResult();
				activity.loginResult.setUid(json.optString("uid"));
				activity.loginResult.setUserType(json.optInt("usertype"));
				activity.loginResult.setUsername(json.optString("username"));
				activity.loginResult.setError(json.optInt("error"));

				activity.handler.sendEmptyMessage(1);
			} else {
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(0);
		}

	}

}
