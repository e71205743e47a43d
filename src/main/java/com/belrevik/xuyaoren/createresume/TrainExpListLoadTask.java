/*
 * Loads the training rows of the resume named by the eid extra and replaces TrainExpList.items
 * with them. The request posts the stored login fields, the list's userId and eid. An error-1
 * reply becomes ResumeSection objects off the UI thread, and items is swapped on the UI thread
 * before message 1 is handled there. Any other error code gives message 2, and a non-200 reply or
 * any exception gives message 0.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeSection;
import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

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
import org.json.JSONArray;
import org.json.JSONObject;

class TrainExpListLoadTask implements Runnable {

    final TrainExpList list;

    TrainExpListLoadTask(TrainExpList trainExpList) {
	this.list = trainExpList;
    }

    public void run() {
	try {
	    // The network call below blocks, so the caller must start this on a worker thread.
	    HttpClient httpClient = list.app.getHttpClient();
	    String postUrl = "http://www.jobsite.example/api/app/index.php";
	    postUrl += "?c=gettraining";
	    HttpPost httpPost = new HttpPost(postUrl);
	    SharedPreferences sp = list.getSharedPreferences("loginstate", Context.MODE_PRIVATE);
	    List<NameValuePair> params = new ArrayList<NameValuePair>();
	    String safekey = DesUtil.encrypt("SAFE_KEY", "SAFE_KEY");
	    params.add(new BasicNameValuePair("safekey", safekey));
	    String desname = sp.getString("desname", "");
	    params.add(new BasicNameValuePair("desname", desname));
	    String username = sp.getString("username", "");
	    params.add(new BasicNameValuePair("username", username));
	    String desword = sp.getString("desword", "");
	    params.add(new BasicNameValuePair("desword", desword));
	    params.add(new BasicNameValuePair("uid", list.userId));
	    // eid is read from the Intent that opened TrainExpList; without it the value posted is
	    // null.
	    params.add(new BasicNameValuePair("eid", list.getIntent()
		    .getStringExtra("eid")));
	    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params,
		    "UTF-8");
	    httpPost.setEntity(entity);
	    HttpResponse httpResponse = httpClient.execute(httpPost);
	    if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		String strResult = UnicodeUtil.unescapeUnicode(EntityUtils
			.toString(httpResponse.getEntity()));
		JSONObject obj = new JSONObject(strResult);
		// optInt treats an absent or non-numeric error as 0, so it goes the message-2 way.
		if (obj.optInt("error") != 1) {
		    list.handler.sendEmptyMessage(2);
		    return;
		}
		// A success reply lacking list throws here and ends as message 0.
		JSONArray rows = obj.getJSONArray("list");
		// Rows are built into a separate list so items is changed only on the UI thread.
		final List loaded = new ArrayList();
		for (int i = 0; i < rows.length(); i++) {
		    JSONObject row = rows.getJSONObject(i);
		    ResumeSection section = new ResumeSection();
		    // the order TrainExpItemClickListener reads them back in
		    section.setSectionId(row.optString("id"));
		    section.setStartDate(row.optString("sdate"));
		    section.setEndDate(row.optString("edate"));
		    section.setName(row.optString("name"));
		    section.setTitle(row.optString("title"));
		    // optString gives "" for any key a row lacks, so every field is non-null.
		    section.setContent(row.optString("content"));
		    loaded.add(section);
		}
		list.runOnUiThread(new Runnable() {
		    public void run() {
			// Clearing first makes a reload replace the rows rather than append them.
			list.items.clear();
			list.items.addAll(loaded);
			// dispatchMessage handles message 1 synchronously right after the swap, in the same
			// UI-thread turn.
			list.handler.dispatchMessage(list.handler.obtainMessage(1));
		    }
		});
	    } else {
		// Consumes the body of a non-200 reply to release the connection, then reports 0.
		httpResponse.getEntity().consumeContent();
		list.handler.sendEmptyMessage(0);
	    }
	} catch (Exception e) {
	    list.handler.sendEmptyMessage(0);
	    e.printStackTrace();
	}
    }
}
