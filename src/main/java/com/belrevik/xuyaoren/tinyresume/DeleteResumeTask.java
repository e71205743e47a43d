/*
 * Runs off the UI thread to ask the server to delete the resume held by the owner. It posts the
 * item id, the trimmed password and a safekey as UTF-8 form fields to the delete action of the
 * app's API URL. It stores the returned numeric error code in the owner's deleteResult and signals
 * the owner's handler with message 8. A non-200 status or any exception signals message 2 instead.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.widget.EditText;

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

class DeleteResumeTask implements Runnable {

	final DeleteConfirmListener parent;
	private final EditText passwordField;
	
	DeleteResumeTask(DeleteConfirmListener parent, EditText passwordInput) {
		this.parent = parent;
		this.passwordField = passwordInput;
	}
	
	@Override
	public void run() {
		try {
			HttpClient client = parent.owner.app.getHttpClient();
			String url = parent.owner.app.apiUrl;
			url += "?m=tiny&c=del";
			HttpPost post = new HttpPost(url);
			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("safekey", DesUtil.encrypt(parent.owner.app.API_KEY, parent.owner.app.API_KEY)));
			nameValuePairs.add(new BasicNameValuePair("id", parent.owner.item.getId()));
			nameValuePairs.add(new BasicNameValuePair("password", passwordField.getText().toString().trim()));
			
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			// Only a 200 status is parsed; every other status takes the message 2 path.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				
				String json = EntityUtils.toString(response.getEntity());
				System.out.println("password" + json);
				JSONObject jsonObject = new JSONObject(json);
				// optString yields an empty string when "error" is absent, so Integer.valueOf
				// throws and the catch below sends 2 rather than 8.
				parent.owner.deleteResult = Integer.valueOf(jsonObject.optString("error"));
				// deleteResult is written before the message is sent, so the handler's case 8
				// reads the code from this request.
				parent.owner.handler.sendEmptyMessage(8);
			} else {
				// The body of a non-200 response is consumed so that its connection is released
				// before the failure is reported.
				response.getEntity().consumeContent();
				parent.owner.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			parent.owner.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

	
}
