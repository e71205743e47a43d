/*
 * Loads the work-experience rows of the resume named by the eid extra and replaces
 * WorkExpList.items with them. It posts the stored login fields, the list's userId and eid. An
 * error-1 reply is parsed into ResumeRecord objects on the worker thread, and the list swap plus
 * message 1 happen together on the UI thread. Other error codes give message 2, and a non-200
 * reply or any exception gives message 0.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrevik.xuyaoren.resume.ResumeRecord;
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

class WorkExpListLoadTask implements Runnable {

    final WorkExpList list;

    WorkExpListLoadTask(WorkExpList workExpList) {
	this.list = workExpList;
    }

    public void run() {
	try {
	    // Everything below blocks on the network, so this Runnable belongs on a worker thread.
	    HttpClient httpClient = list.app.getHttpClient();
	    String postUrl = "http://www.jobsite.example/api/app/index.php";
	    postUrl += "?c=getwork";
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
	    // eid comes from the Intent that opened WorkExpList.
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
		// optInt reads a missing or non-numeric error as 0, which takes the message-2 path.
		if (obj.optInt("error") != 1) {
		    list.handler.sendEmptyMessage(2);
		    return;
		}
		// If a success reply has no list, getJSONArray throws and the catch sends 0.
		JSONArray rows = obj.getJSONArray("list");
		// Parsed rows wait in their own list so items is only mutated on the UI thread.
		final List loaded = new ArrayList();
		for (int i = 0; i < rows.length(); i++) {
		    JSONObject row = rows.getJSONObject(i);
		    ResumeRecord record = new ResumeRecord();
		    // the order WorkExpItemClickListener reads them back in
		    record.setRecordId(row.optString("id"));
		    record.setStartDate(row.optString("sdate"));
		    record.setEndDate(row.optString("edate"));
		    record.setName(row.optString("name"));
		    // department is the one field work records carry beyond those of a training row; a
		    // missing key becomes "".
		    record.setDepartment(row.optString("department"));
		    record.setTitle(row.optString("title"));
		    record.setContent(row.optString("content"));
		    loaded.add(record);
		}
		list.runOnUiThread(new Runnable() {
		    public void run() {
			// Replacing rather than appending keeps a reload from duplicating rows.
			list.items.clear();
			list.items.addAll(loaded);
			// dispatchMessage runs the handler immediately, after the swap, on the UI thread.
			list.handler.dispatchMessage(list.handler.obtainMessage(1));
		    }
		});
	    } else {
		// The body of a non-200 reply is consumed to free the connection before reporting 0.
		httpResponse.getEntity().consumeContent();
		list.handler.sendEmptyMessage(0);
	    }
	} catch (Exception e) {
	    list.handler.sendEmptyMessage(0);
	    e.printStackTrace();
	}
    }
}
