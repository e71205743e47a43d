/*
 * Runs off the UI thread to fetch the logged-in user's profile and keep only the photo URL. It
 * reads the uid and stored credential fields from the "loginstate" preferences and posts them as a
 * UTF-8 form to the getinfo endpoint. Unicode escapes in the response are unescaped before it is
 * parsed as JSON. Results go back to PersonCenter through its handler, where 3 means resumeInfo
 * now holds the avatar URL and 0 means any failure.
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

class PersonCenterPhotoTask implements Runnable {
	final PersonCenter center;
	PersonCenterPhotoTask(PersonCenter center) {
		this.center = center;
	}
	public void run() {
		try {
			SharedPreferences sp = center.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			// If no uid is stored, "0" is sent and is also used as the JSON key for the profile
			// object.
			String uid = sp.getString("uid", "0");
			HttpClient client = center.app.getHttpClient();
			String uri = "http://www.jobsite.example/api/app/index.php";
			uri += "?c=getinfo";
			HttpPost post = new HttpPost(uri);
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("uid", uid));
			// The safekey parameter is computed by DesUtil.encrypt from constant arguments, so it
			// is the same on every request.
			String safeKey = DesUtil.encrypt("<SAFE_KEY>", "<SAFE_KEY>");
			pairs.add(new BasicNameValuePair("safekey",safeKey));
			String desName = sp.getString("desname", "");
			pairs.add(new BasicNameValuePair("desname",desName));
			String userName = sp.getString("username", "");
			pairs.add(new BasicNameValuePair("username",userName));
			String desWord = sp.getString("desword", "");
			pairs.add(new BasicNameValuePair("desword",desWord));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
			post.setEntity(entity);
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				HttpEntity content = response.getEntity();
				String result = EntityUtils.toString(content);
				System.out.println("图片内容："+result);
				String temp = UnicodeUtil.unescapeUnicode(result);
				JSONObject json = new JSONObject(temp);
				// The profile object sits under a key equal to the uid; optJSONObject returns null
				// when that key is absent.
				JSONObject objs = json.optJSONObject(uid);
				// Here an "error" value of "1" is the success marker. For any other value the
				// handler receives no message at all.
				if(json.optString("error").equals("1")){
					// resumeInfo must be assigned before message 3 is sent, because the handler
					// reads it on the UI thread.
					center.resumeInfo = new UserProfile();
					center.resumeInfo.setAvatarUrl(objs.optString("resume_photo"));
					center.handler.sendEmptyMessage(3);
				}
			} else {
				// Consuming the body releases the connection of the shared HttpClient before the
				// failure is reported.
				response.getEntity().consumeContent();
				center.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			// Any exception, including a missing profile object or malformed JSON, is reported as
			// message 0.
			center.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}

	}
}
