/*
 * Fetches the latest version details for the settings screen on a worker thread. It posts a form
 * to the version endpoint with the shared client and parses the JSON reply. On success it stores a
 * VersionInfo on the owner and sends message 1. Every failure path sends message 0 instead, so the
 * loading dialog is always closed.
 */
package com.belrevik.xuyaoren.more;

import java.util.ArrayList;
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
import org.json.JSONObject;

class VersionCheckTask implements Runnable{

	final MoreOptions owner;
	VersionCheckTask(MoreOptions owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		try{
			HttpClient client = owner.application.getHttpClient();
			String path = "http://www.jobapp.example/api/app/index.php";
			StringBuilder url = new StringBuilder(path);
			HttpPost post = new HttpPost(url.toString());
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey",""));
			post.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				String content = EntityUtils.toString(response.getEntity());
				System.err.println("dasdasda:" + content);
				JSONObject json = new JSONObject(content);
				// Here an error value of 1 marks a usable reply. The key for the code is
				// capitalized VersionCode, and missing keys fall back to optInt's 0 and
				// optDouble's NaN.
				if(json.optInt("error") == 1){
					owner.versionInfo = new VersionInfo();
					owner.versionInfo.setUrl(json.optString("url"));
					owner.versionInfo.setVersionName(json.optDouble("versionName"));
					owner.versionInfo.setVersionCode(json.optInt("VersionCode"));
					owner.handler.sendEmptyMessage(1);
				}else{
					owner.handler.sendEmptyMessage(0);
				}
			}else{
				// Releases the unread body so the shared client's connection can be reused.
				response.getEntity().consumeContent();
				owner.handler.sendEmptyMessage(0);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			owner.handler.sendEmptyMessage(0);
		}
	}

}
