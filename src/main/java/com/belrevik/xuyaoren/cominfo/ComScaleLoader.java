/*
 * Loads one class of company options for ComScale. run posts the safekey to ?m=public&c=com and
 * takes from comdata the id array named by the intent's key extra. For each id it stores the
 * decimal string in ids and its name from comclass_name in names, so ids keeps the server's order
 * and names resolves each id. Message 1 follows once both are full, and a non-200 status or any
 * exception sends 0.
 */
package com.belrevik.xuyaoren.cominfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 公司规模 远程取数 (?m=public&c=com): the ids of the class named by the intent's "key" (e.g.
 * job_mun, job_salary) into ComScale.ids and their names into names, then 1 to its handler, or 0
 * on any exception.
 * @see ComScale
 */
class ComScaleLoader implements Runnable {
	/**
	 * Supplies app, intent and handler, and receives ids and names from this thread.
	 */
	final ComScale scale;

	ComScaleLoader(ComScale scale) {
		this.scale = scale;
	}

	public void run() {
		try {
			HttpClient httpClient = scale.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(scale.app.apiUrl + "?m=public&c=com");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(scale.app.API_KEY, scale.app.API_KEY)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String code = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject jSONObject = new JSONObject(code);
				// A missing key extra or a class name absent from comdata makes getJSONArray
				// throw, which sends 0.
				JSONArray idArray = jSONObject.getJSONObject("comdata").getJSONArray(
						scale.intent.getStringExtra("key"));
				JSONObject nameJson = jSONObject.getJSONObject("comclass_name");
				// Both are replaced before the loop. If a name is missing partway, getString
				// throws, the handler gets 0, and ids keeps null slots for the ids not yet
				// reached.
				scale.ids = new String[idArray.length()];
				scale.names = new HashMap<String, String>();
				for (int i = 0; i < idArray.length(); i++) {
					scale.ids[i] = String.valueOf(idArray.getInt(i));
					// The numeric id and the name map's string key meet through String.valueOf.
					// For example, id 3 in comdata needs the key "3" in comclass_name.
					scale.names.put(scale.ids[i], nameJson.getString(scale.ids[i]));
				}
				scale.handler.sendEmptyMessage(1);
			} else {
				httpResponse.getEntity().consumeContent();
				scale.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			scale.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
