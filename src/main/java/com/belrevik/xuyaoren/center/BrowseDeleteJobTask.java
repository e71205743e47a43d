/*
 * Sends a delete request for the job-view ids held in the activity's selectedId, from a worker
 * thread. It builds a UTF-8 form from those ids, a safekey and the login fields in the loginstate
 * preferences. A 200 reply is parsed as JSON, its error code is stored in deleteResult, and
 * message 5 goes to the handler. Any other status or exception sends message 0.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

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

import com.belrevik.xuyaoren.util.DesUtil;

class BrowseDeleteJobTask implements Runnable {
	
	final BrowseActivity activity;

	BrowseDeleteJobTask(BrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = this.activity.app.getHttpClient();
			
			String url = "http://www.jobs.example/api/app/index.php";
			url = url + "?c=look_job_del";
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
	
			
			// selectedId is read when the thread runs, so it must be set before the task is
			// started.
			String ids = this.activity.selectedId;
			params.add(new BasicNameValuePair("ids", ids));
			SharedPreferences sp = this.activity.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			String safekey = DesUtil.encrypt("CHANGEME", "CHANGEME");
			params.add(new BasicNameValuePair("safekey", safekey));
			
			// Absent preferences become empty strings, and uid becomes "0", so the request is sent
			// even with no stored login.
			String desname = sp.getString("desname", "");
			params.add(new BasicNameValuePair("desname", desname));
			
			String username = sp.getString("username", "");
			params.add(new BasicNameValuePair("username", username));
			
			String desword = sp.getString("desword", "");
			params.add(new BasicNameValuePair("desword", desword));
			String uid = sp.getString("uid", "0");
			params.add(new BasicNameValuePair("uid", uid));
			
			Log.i("BrowseActivity", "ids:"+this.activity.selectedId+",uid:"+uid);

			/* 添加请求参数到请求对象 */
			httpPost.setEntity(new UrlEncodedFormEntity(params,  HTTP.UTF_8));

			/* 发送请求并等待响应 */
			HttpResponse httpResponse = httpClient.execute(httpPost);

			/* 若状态码为200 ok */
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				/* 读返回数据 */
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				Log.i("BrowseActivity", "删除信息：" + strResult);
				JSONObject jsonObject = new JSONObject(strResult);
				
				
				
				// optInt yields 0 when error is missing or not numeric. BrowseHandler's case 5
				// reads this field, so it must be set before the message is sent.
				this.activity.deleteResult = jsonObject.optInt("error");
				this.activity.handler.sendEmptyMessage(5);
			} else {
				// The body is drained so the shared client's connection is released before the
				// failure is reported.
				httpResponse.getEntity().consumeContent();
				this.activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Network, encoding and JSON failures all end here and send the same code as a bad
			// status.
			this.activity.handler.sendEmptyMessage(0);
		}
	}

}
