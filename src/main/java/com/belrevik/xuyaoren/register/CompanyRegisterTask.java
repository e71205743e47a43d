/*
 * Background job that submits the company registration form. It trims the seven CompanyRegister
 * inputs and posts them URL-encoded in UTF-8 to the reg endpoint with m=com, using the HttpClient
 * held by the application object. On HTTP 200 it parses the body as JSON into a new LoginResult on
 * the activity and sends message 1 to the activity's handler. Any other status, or any exception
 * including a JSON parse failure, sends message 0 instead.
 */
package com.belrevik.xuyaoren.register;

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

class CompanyRegisterTask implements Runnable {

	final CompanyRegister activity;

	CompanyRegisterTask(CompanyRegister activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			HttpClient httpclient = activity.app.getHttpClient();
			String url = "http://www.jobsite.example/api/app/index.php";
			String urlTemp = url+ "?m=com&c=reg";
			HttpPost httppost = new HttpPost(urlTemp);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();//表单的键值对
			
			// Inputs are trimmed, so a field of spaces is sent as empty; nothing is validated
			// locally, and problems come back as the server's error code.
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
			// The form key is spelled "moblie" as written; changing it changes the field name the
			// server receives.
			nameValuePairs.add(new BasicNameValuePair("moblie", mobile));
			
			String company= activity.unitNameInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("unit_name", company));
			String address= activity.addressInput.getText().toString().trim();
			nameValuePairs.add(new BasicNameValuePair("address", address));

			httppost
					.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));//POST提交键值对

			HttpResponse response = null;
			response = httpclient.execute(httppost);
			
			// Only 200 counts as a reply; for other statuses the entity is drained so the shared
			// client's connection can be released.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				
				String temp = EntityUtils.toString(response.getEntity());//网址访问的返回信息
				System.out.println("xxxxxxxxxxxxx" + temp);
				
				JSONObject json = new JSONObject(temp);
				// loginResult is replaced before message 1 is sent, so the handler reads this
				// reply; optInt gives 0 for a missing key, which the handler ignores.
				activity.loginResult = new LoginResult();
				activity.loginResult.setUid(json.optString("uid"));//uid自己服务器的用户id
				activity.loginResult.setUserType(json.optInt("usertype"));//当前用户账户的类型
				activity.loginResult.setUsername(json.optString("username"));//当前用户的名字
				activity.loginResult.setError(json.optInt("error"));//注册结果状态

				activity.handler.sendEmptyMessage(1);//发送一个空的消息给主线程，连接成功
			} else {
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(0);	//连接失败,这里是发送编号0
		}

	}

}
