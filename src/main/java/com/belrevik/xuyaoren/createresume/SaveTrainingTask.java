/*
 * Posts the training form of TrainExp to the savetraining action and hands the outcome back
 * through exp.handler. Each field is read from the activity's views on this background thread and
 * trimmed. The fields go out together with the login fields, the uid from preferences and the
 * resume eid from the launching intent. An "id" extra is forwarded only when it is non-empty. On
 * HTTP 200 the "error" code is stored in exp.saveResult, and on code 1 also exp.numResume, before
 * message 1 is sent. Failures send 0.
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

class SaveTrainingTask implements Runnable {

    final TrainExp exp;

    SaveTrainingTask(TrainExp trainExp) {
	this.exp = trainExp;
    }

    public void run() {
	try {
	    HttpClient httpClient = exp.app.getHttpClient();
	    String postUrl = "http://www.jobsite.example/api/app/index.php";
	    postUrl += "?c=savetraining";
	    HttpPost httpPost = new HttpPost(postUrl);
	    SharedPreferences sp = exp.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
	    // Falls back to "0" when no uid was stored. Unlike the delete tasks, uid comes from
	    // preferences rather than from a field on the activity.
	    String uid = sp.getString("uid", "0");
	    List<NameValuePair> params = new ArrayList<NameValuePair>();
	    // Null when the launching intent had no eid extra. It is still added as a parameter
	    // further down.
	    String eid = exp.intent.getStringExtra("eid");
	    String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
	    params.add(new BasicNameValuePair("safekey", safekey));
	    String desname = sp.getString("desname", "");
	    params.add(new BasicNameValuePair("desname", desname));
	    String username = sp.getString("username", "");
	    params.add(new BasicNameValuePair("username", username));
	    String desword = sp.getString("desword", "");
	    params.add(new BasicNameValuePair("desword", desword));
	    // Dates are sent exactly as the date views display them, trimmed. Their format depends on
	    // WorkExp-style setDateText helpers, not on this task.
	    String sdate = exp.startDateView.getText().toString().trim();
	    params.add(new BasicNameValuePair("sdate", sdate));
	    String edate = exp.endDateView.getText().toString().trim();
	    params.add(new BasicNameValuePair("edate", edate));
	    String name = exp.nameEdit.getText().toString().trim();
	    params.add(new BasicNameValuePair("name", name));
	    System.err.println("title:::"
		    + exp.titleEdit.getText().toString().trim());
	    String title = exp.titleEdit.getText().toString().trim();
	    params.add(new BasicNameValuePair("title", title));
	    String content = exp.contentEdit.getText().toString().trim();
	    params.add(new BasicNameValuePair("content", content));
	    Log.i("技能id", String.valueOf(exp.intent.getStringExtra("id")));
	    // Skips both null and empty ids. For example, an extra "12" adds id=12, while "" or no
	    // extra adds no id field at all.
	    if (exp.intent.getStringExtra("id") != null
		    && !exp.intent.getStringExtra("id").equals("")) {
		String id = exp.intent.getStringExtra("id");
		params.add(new BasicNameValuePair("id", id));
	    }
	    params.add(new BasicNameValuePair("uid", uid));
	    params.add(new BasicNameValuePair("eid", eid));
	    Log.i("返回值：", "sdate:"
		    + exp.startDateView.getText().toString().trim() + ",edate:"
		    + exp.endDateView.getText().toString().trim() + ",name:"
		    + exp.nameEdit.getText().toString().trim() + ",specialty:"
		    + exp.titleEdit.getText().toString().trim() + ",title:"
		    + exp.extraEdit.getText().toString().trim() + ",content:"
		    + exp.contentEdit.getText().toString().trim() + ",uid:" + uid
		    + ",eid:" + eid);
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
		    "UTF-8");
	    httpPost.setEntity(entity);
	    HttpResponse httpResponse = httpClient.execute(httpPost);
	    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		String strResult = EntityUtils.toString(httpResponse.getEntity());
		System.out.println(strResult);
		JSONObject obj = new JSONObject(strResult);
		// getString throws if "error" is missing and valueOf throws on non-numeric text, and both
		// end in message 0. A reply "2" sets saveResult to 2 and leaves numResume untouched.
		this.exp.saveResult = Integer.valueOf(obj.getString("error"));
		if (this.exp.saveResult.intValue() == 1) {
		    // Read only on success, so a failure reply without numresume does not abort the task.
		    this.exp.numResume = obj.getString("numresume");
		}
		// Posted after both fields are written, so the handler reads a complete result.
		exp.handler.sendEmptyMessage(1);
	    } else {
		httpResponse.getEntity().consumeContent();
		exp.handler.sendEmptyMessage(0);
	    }
	} catch (Exception e) {
	    // Network, HTTP and JSON failures all surface as the same message 0.
	    exp.handler.sendEmptyMessage(0);
	    e.printStackTrace();
	}
    }
}
