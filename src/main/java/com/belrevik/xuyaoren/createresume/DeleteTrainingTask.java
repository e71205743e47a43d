/*
 * Deletes one training entry of a resume on a background thread and reports the outcome to the
 * owning TrainExpList only through its handler. It posts the selected id, the fixed table value
 * "training", the user id and the stored login fields as a UTF-8 form. On HTTP 200 the JSON
 * "error" code is written into list.deleteResult before message 4 is sent, so the handler always
 * reads the code from this request. Any other status, or any exception, sends message 0. The
 * list's app, selectedId and userId must be set before the task is started.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belrevik.xuyaoren.util.DesUtil;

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

class DeleteTrainingTask implements Runnable {

    final TrainExpList list;

    DeleteTrainingTask(TrainExpList trainExpList) {
	this.list = trainExpList;
    }

    public void run() {
	try {
	    HttpClient httpClient = list.app.getHttpClient();
	    String postUrl = "http://www.jobsite.example/api/app/index.php";
	    postUrl += "?c=del_resume";
	    HttpPost httpPost = new HttpPost(postUrl);
	    // Reads the preferences file the login writes to. A missing key falls back to an empty
	    // string, so the request is still sent but with blank fields.
	    SharedPreferences sp = list.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
	    List<NameValuePair> params = new ArrayList<NameValuePair>();
	    String id = list.selectedId;
	    params.add(new BasicNameValuePair("id", id));
	    params.add(new BasicNameValuePair("table", "training"));
	    String uid = list.userId;
	    params.add(new BasicNameValuePair("uid", uid));
	    // The DesUtil.encrypt result is computed again on every run and posted unchanged as the
	    // safekey field.
	    String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
	    params.add(new BasicNameValuePair("safekey", safekey));
	    String desname = sp.getString("desname", "");
	    params.add(new BasicNameValuePair("desname", desname));
	    String username = sp.getString("username", "");
	    params.add(new BasicNameValuePair("username", username));
	    String desword = sp.getString("desword", "");
	    params.add(new BasicNameValuePair("desword", desword));
	    System.out.println("id:" + this.list.selectedId + ",table:cert,uid:"
		    + this.list.userId);
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
		    "UTF-8");
	    httpPost.setEntity(entity);
	    HttpResponse httpResponse = httpClient.execute(httpPost);
	    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		String strResult = EntityUtils.toString(httpResponse.getEntity());
		Log.i("删除结果", strResult);
		JSONObject obj = new JSONObject(strResult);
		// optString yields an empty string when "error" is absent, and parseInt then throws, so
		// the catch sends 0 instead of 4.
		this.list.deleteResult = Integer.parseInt(obj.optString("error"));
		this.list.handler.sendEmptyMessage(4);
	    } else {
		// Drains the unread body so the shared client's connection can be reused by later
		// requests.
		httpResponse.getEntity().consumeContent();
		this.list.handler.sendEmptyMessage(0);
	    }
	} catch (Exception e) {
	    // Network, HTTP and JSON failures all end here, and the UI only sees the generic message
	    // 0.
	    this.list.handler.sendEmptyMessage(0);
	    e.printStackTrace();
	}
    }
}
