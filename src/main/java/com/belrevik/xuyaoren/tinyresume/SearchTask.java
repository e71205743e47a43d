/*
 * Runs a keyword search against the same list route as LoadTask and appends the hits to
 * KeyWord.results. Only the trimmed search text is posted, with no page or limit. The reply's
 * error field chooses the outcome: "1" parses the list and, on the UI thread, appends it and
 * handles message 1 at once; "2" sends 0; any other value sends 3. A non-200 status or any
 * exception sends 2.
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
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

class SearchTask implements Runnable {

	final KeyWord keyWord;
	
	SearchTask(KeyWord keyWord) {
		this.keyWord = keyWord;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = keyWord.app.getHttpClient();
			String url = keyWord.app.apiUrl;
			url += "?m=tiny&c=list";
			HttpPost post = new HttpPost(url);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(keyWord.app.API_KEY, keyWord.app.API_KEY)));
			nameValuePairs.add(new BasicNameValuePair("keyword", keyWord.searchInput.getText().toString().trim()));
			
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				JSONObject jsonObject = new JSONObject(UnicodeUtil.unescapeUnicode(EntityUtils.toString(response.getEntity())));
				// optString gives an empty string when the field is absent, which falls to the
				// message-3 branch.
				String error = jsonObject.optString("error");
				if (error.equals("2")) {
					keyWord.handler.sendEmptyMessage(0);
					return;
				} else if (!error.equals("1")) {
					keyWord.handler.sendEmptyMessage(3);
					return;
				}
				JSONArray list = jsonObject.getJSONArray("list");
				final List loaded = new ArrayList();
				for (int i = 0; i < list.length(); i++) {
					JSONObject row = list.getJSONObject(i);
					ResumeItem item = new ResumeItem();
					item.setId(row.optString("id"));
					item.setName(row.optString("name"));
					item.setSex(row.optString("sex"));
					item.setExperience(row.optString("exp"));
					item.setJob(row.optString("job"));
					item.setMobile(row.optString("mobile"));
					item.setProduction(row.optString("production"));
					item.setUpdateTime(row.optString("time"));
					loaded.add(item);
				}
				// results is never cleared here, so a caller that wants only the new hits has to
				// clear it before starting the task.
				keyWord.runOnUiThread(new Runnable() {
					public void run() {
						keyWord.results.addAll(loaded);
						keyWord.handler.dispatchMessage(keyWord.handler.obtainMessage(1));
					}
				});
			} else {
				// The unread body is consumed so the connection goes back to the shared client.
				response.getEntity().consumeContent();
				keyWord.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			keyWord.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}
