/*
 * Holds the fetch shared by all the Loading data loaders, along with the user-class loader that
 * uses it with "user". Each loader runs on its own worker thread and posts only the encrypted
 * safekey. It turns one JSON object of the reply into a HashMap and signals Loading's handler with
 * its own message number. Failures are only printed.
 */
package com.belrevik.xuyaoren.loading;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Loads the user classes (m=public&c=user) into loading.userData, id to name, and sends 1.
 */
class UserDataLoader implements Runnable {
	final Loading loading;

	UserDataLoader(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.userData = loadNames(loading, "user", "userclass_name");
			loading.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts ?m=public&c=... with the safekey and returns the reply's id-to-name object as a map.
	 * A reply other than 200 or without that object throws, so no message is sent.
	 */
	static HashMap<String, String> loadNames(Loading loading, String c, String nameKey) throws Exception {
		HttpPost post = new HttpPost(loading.app.apiUrl + "?m=public&c=" + c);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(loading.app.API_KEY, loading.app.API_KEY)));
		post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse response = loading.app.getHttpClient().execute(post);
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			response.getEntity().consumeContent();
			throw new IllegalStateException("HTTP " + response.getStatusLine().getStatusCode());
		}
		// UTF_8 here is the charset used when the reply declares none.
		String json = UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity(), HTTP.UTF_8));
		// nameKey picks a single object from the reply and all other keys are ignored;
		// getJSONObject throws if it is missing. For a reply {"userclass_name":{"3":"A","7":"B"}},
		// the map holds 3 to A and 7 to B, in HashMap order.
		JSONObject names = new JSONObject(json).getJSONObject(nameKey);
		HashMap<String, String> map = new HashMap<String, String>();
		for (Iterator<?> it = names.keys(); it.hasNext();) {
			String key = it.next().toString();
			map.put(key, names.getString(key));
		}
		return map;
	}
}
