/*
 * Loads one résumé entry for TinyResumContent on a worker thread, using the intent's "id" extra.
 * It posts the safekey and id to the "tiny" show action and unescapes the reply. It then copies
 * the "info" object into a new ResumeItem, stored as owner.item before message 1 is sent. Code "3"
 * sends 4, any code other than "1" sends 3, and a bad status, a missing "info" or any exception
 * sends 2.
 */
package com.belrevik.xuyaoren.tinyresume;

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

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class ContentLoader implements Runnable {

	final TinyResumContent owner;
	
	ContentLoader(TinyResumContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = owner.app.getHttpClient();
			String url = owner.app.apiUrl;
			url += "?m=tiny&c=show";
			HttpPost post = new HttpPost(url);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(owner.app.API_KEY, owner.app.API_KEY)));
			nameValuePairs.add(new BasicNameValuePair("id", owner.getIntent().getStringExtra("id")));
			
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				JSONObject jsonObject = new JSONObject(UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity())));
				// optString gives "" when "error" is absent, which falls into the message 3
				// branch.
				String error = jsonObject.optString("error");
				if (error.equals("3")) {
					owner.handler.sendEmptyMessage(4);
					return;
				} else if (!error.equals("1")) {
					owner.handler.sendEmptyMessage(3);
					return;
				}
				JSONObject row = jsonObject.getJSONObject("info");
				ResumeItem item = new ResumeItem();
				item.setId(row.optString("id"));
				item.setName(row.optString("name"));
				item.setSex(row.optString("sex"));
				// Server fields "exp" and "time" map to experience and updateTime; every other
				// setter takes the field of the same name.
				item.setExperience(row.optString("exp"));
				item.setJob(row.optString("job"));
				item.setMobile(row.optString("mobile"));
				item.setProduction(row.optString("production"));
				item.setUpdateTime(row.optString("time"));
				// Stored before message 1 is sent, so the handler reads the new item.
				owner.item = item;
				owner.handler.sendEmptyMessage(1);
			} else {
				// Draining the unread body frees the connection before message 2 reports the
				// failure.
				response.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}
