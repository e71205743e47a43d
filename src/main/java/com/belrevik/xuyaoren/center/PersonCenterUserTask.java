/*
 * Fetches the signed-in user's account details for PersonCenter. run posts uid and the stored
 * login fields to ?c=account. When the reply's error field reads "1", it copies the reply into a
 * new AccountInfo, stores it in center.userInfo and only then sends 1, so the handler finds the
 * new object in place. Any other error value sends 2, and a non-200 status or any exception sends
 * 0, leaving userInfo as it was.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
import android.content.SharedPreferences;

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

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 账号信息 (?c=account): fills userInfo in the slots refreshUserInfo shows, then 1 to the handler;
 * 2 when the server knows no such user, 0 on any exception.
 */
class PersonCenterUserTask implements Runnable {
	/**
	 * Its preferences, app and handler are read, and userInfo is written from this worker thread.
	 */
	final PersonCenter center;
	PersonCenterUserTask(PersonCenter center) {
		this.center = center;
	}
	public void run() {
		try {
			SharedPreferences sp = center.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// Without a stored uid the default "0" is sent, and the server's reply then decides
			// between 1 and 2.
			String uid = sp.getString("uid", "0");
			HttpClient client = center.app.getHttpClient();
			HttpPost post = new HttpPost(center.app.apiUrl + "?c=account");
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("uid", uid));
			String safeKey = DesUtil.encrypt("CHANGEME", "CHANGEME");
			pairs.add(new BasicNameValuePair("safekey",safeKey));
			pairs.add(new BasicNameValuePair("desname",sp.getString("desname", "")));
			pairs.add(new BasicNameValuePair("username",sp.getString("username", "")));
			pairs.add(new BasicNameValuePair("desword",sp.getString("desword", "")));
			post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity content = response.getEntity();
				String temp = UnicodeUtil.unescapeUnicode(EntityUtils.toString(content));
				JSONObject json = new JSONObject(temp);
				// Compared as text. optString turns a numeric 1 into "1", so the number and the
				// string forms both match, while a missing key gives "" and leads to 2.
				if(json.optString("error").equals("1")){
					AccountInfo info = new AccountInfo();
					info.setUsername(json.optString("username"));
					info.setRegDate(json.optString("reg_date"));
					info.setLoginDate(json.optString("login_date"));
					info.setSex(json.optString("sex"));
					info.setName(json.optString("name"));
					info.setEmail(json.optString("email"));
					// Reads the key telphone, the same spelling the save request sends.
					info.setTelephone(json.optString("telphone"));
					info.setBirthday(json.optString("birthday"));
					info.setLiving(json.optString("living"));
					info.setApplyNum(json.optString("apply_num"));
					info.setFavNum(json.optString("fav_num"));
					info.setResumeNum(json.optString("resume_num"));
					info.setStatus(json.optString("status"));
					// Assigned before the message is sent, so the handler never reads a stale
					// object.
					center.userInfo = info;
					center.handler.sendEmptyMessage(1);
				} else {
					center.handler.sendEmptyMessage(2);
				}
			} else {
				// The body is drained on a non-200 status so the connection is released.
				response.getEntity().consumeContent();
				center.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			center.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
