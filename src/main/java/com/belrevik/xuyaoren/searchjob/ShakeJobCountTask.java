/*
 * Asks the server for the current job count on a worker thread and stores it in activity.count,
 * which ShakePlaySoundTask later passes to randomInt. On success it posts 4 to the activity's
 * handler, which calls prepareShake. On a non-200 reply or any exception it posts 5, which closes
 * the screen.
 */
package com.belrevik.xuyaoren.searchjob;

import java.util.ArrayList;
import java.util.List;

import com.belrevik.xuyaoren.util.DesUtil;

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

class ShakeJobCountTask implements Runnable {
	
	final ShakeActivity activity;

	ShakeJobCountTask(ShakeActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			HttpClient client;
			client = activity.app.getHttpClient();
			String baseUrl = String.valueOf("http://www.jobsite.example/api/app/index.php");
			String url = baseUrl + "?m=job&c=get_jobnum";
			HttpPost post = new HttpPost(url);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			/* 构建params请求参数 */
			String key = "YOUR_SAFE_KEY";
			String v = key;
			String safekey = DesUtil.encrypt(key, v);
			params.add(new BasicNameValuePair("safekey", safekey));
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse response = client.execute(post);
			// A non-200 reply sends 5, as an exception does.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {//HttpStatus.SC_OK表示连接成功
				String result = EntityUtils.toString(response.getEntity());
				System.err.println("hahaha:" + result);
				
				
				JSONObject obj;
				obj = new JSONObject(result);
				// optInt gives 0 when num is missing or not numeric, so such a reply still sends
				// 4, with a count of zero.
				activity.count = obj.optInt("num");
				activity.handler.sendEmptyMessage(4);
			} else {
				// Consuming the body releases the shared client's connection before 5 is sent.
				response.getEntity().consumeContent();
				activity.handler.sendEmptyMessage(5);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(5);
			e.printStackTrace();
		}
	}

}
