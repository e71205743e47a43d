/*
 * Worker-thread loader for JobInfomation's category list. It posts only the safekey, unescapes and
 * parses the reply's "list" array, and turns each row into a JobCategory. The activity learns of
 * the outcome only through handler messages.
 */
package com.belrevik.xuyaoren.news;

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
import org.json.JSONArray;
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 新闻类别 远程取数 (?m=news&c=class): the categories into JobInfomation.categories, then 1 to the
 * handler, or 0 on any exception.
 */
class JobLoadTask implements Runnable {
	final JobInfomation infomation;

	JobLoadTask(JobInfomation infomation) {
		this.infomation = infomation;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = infomation.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(infomation.app.apiUrl + "?m=news&c=class");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(infomation.app.API_KEY, infomation.app.API_KEY)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				// The "error" field is not checked. A reply without a "list" array throws here and
				// ends as message 0.
				JSONArray items = new JSONObject(result).getJSONArray("list");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					JobCategory category = new JobCategory();
					category.setId(item.optString("id"));
					category.setName(item.optString("name"));
					category.setUrl(item.optString("url"));
					category.setIcon(item.optString("icon"));
					// Categories are added on this worker thread, straight into the activity's
					// list, without clearing it, so each run appends to what is already there.
					infomation.categories.add(category);
				}
				// Sent after the loop, so every category is in the list when message 1 is queued.
				// A row that fails partway leaves the earlier rows added and sends 0.
				infomation.handler.sendEmptyMessage(1);
			} else {
				httpResponse.getEntity().consumeContent();
				infomation.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			infomation.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
