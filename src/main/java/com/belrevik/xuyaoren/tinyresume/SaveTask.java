/*
 * Sends the edited tiny resume to the edit route on a background thread and reports back to the
 * TinyResumContent screen through its handler. The form is read from the owner's inputs when the
 * task runs, trimmed, along with the item's id and experience and the owner's password. The male
 * button picks sex "6", otherwise "7". On a 200 reply the error field is parsed into
 * owner.saveResult before message 6 is sent, so the handler can read it; any failure sends 7.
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

class SaveTask implements Runnable {

	final TinyResumContent owner;
	
	SaveTask(TinyResumContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = owner.app.getHttpClient();
			String url = owner.app.apiUrl;
			url += "?m=tiny&c=edit";
			HttpPost post = new HttpPost(url);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(owner.app.API_KEY, owner.app.API_KEY)));
			nameValuePairs.add(new BasicNameValuePair("id", owner.item.getId()));
			nameValuePairs.add(new BasicNameValuePair("password", owner.password));
			nameValuePairs.add(new BasicNameValuePair("name", owner.nameInput.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("sex", owner.maleButton.isChecked() ? "6" : "7"));
			nameValuePairs.add(new BasicNameValuePair("exp", owner.item.getExperience()));
			nameValuePairs.add(new BasicNameValuePair("job", owner.jobInput.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("mobile", owner.mobileInput.getText().toString().trim()));
			nameValuePairs.add(new BasicNameValuePair("production", owner.productionInput.getText().toString().trim()));
			
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				String json = EntityUtils.toString(response.getEntity());
				System.out.println("edit" + json);
				JSONObject jsonObject = new JSONObject(json);
				// A missing or non-numeric error field makes Integer.valueOf throw, which lands in
				// the catch and sends 7 instead of 6.
				owner.saveResult = Integer.valueOf(jsonObject.optString("error"));
				owner.handler.sendEmptyMessage(6);
			} else {
				// Consuming the body of a non-200 reply frees its connection for the shared
				// client.
				response.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(7);
			}
		} catch (Exception e) {
			owner.handler.sendEmptyMessage(7);
			e.printStackTrace();
		}
	}

}
