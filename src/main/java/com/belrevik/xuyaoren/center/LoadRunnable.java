/*
 * Loads one page of the jobs the user has viewed, for BrowseActivity. run posts the page number,
 * the page size and the stored login fields to ?c=look_job. On an accepted reply it maps each list
 * element to a BrowseItem and appends it to a copy of the current items, or to an empty list when
 * clearItems is set. It then replaces activity.items and posts the result code. The handler should
 * read items only after that message.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
import android.content.SharedPreferences;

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
 * 浏览职位列表 远程取数 (?c=look_job): the pageNo-th page of the jobs the user viewed, appended to
 * items (or in their place when clearItems is set), then 1 to the handler; 2 when a page adds
 * nothing, 3 when the server refuses, 0 on any exception.
 */
class LoadRunnable implements Runnable {

	/**
	 * Supplies app, pageSize, items, the preferences and handler. run overwrites its items field
	 * from this thread.
	 */
	final BrowseActivity activity;
	final int pageIndex;
	final int pageNo;
	/**
	 * true restarts the list from this page. false appends to the rows already held.
	 */
	final boolean clearItems;

	LoadRunnable(BrowseActivity activity, int pageIndex, int pageNo, boolean clearItems) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.pageNo = pageNo;
		this.clearItems = clearItems;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = this.activity.app.getHttpClient();
			HttpPost httpPost = new HttpPost(this.activity.app.apiUrl + "?c=look_job");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("page", String.valueOf(pageNo)));
			// page and limit together select which slice of the history the server returns.
			params.add(new BasicNameValuePair("limit", String.valueOf(this.activity.pageSize)));
			SharedPreferences sp = this.activity.getSharedPreferences(
					"loginstate", Context.MODE_PRIVATE);
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt("CHANGEME", "CHANGEME")));
			params.add(new BasicNameValuePair("desname", sp.getString("desname", "")));
			params.add(new BasicNameValuePair("username", sp.getString("username", "")));
			params.add(new BasicNameValuePair("desword", sp.getString("desword", "")));
			params.add(new BasicNameValuePair("uid", sp.getString("uid", "0")));
			httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String strResult = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject jsonObject = new JSONObject(strResult);
				// A missing or non-numeric error reads as 0 through optInt, so only 1 continues.
				// Anything else sends 3 and leaves items untouched.
				if (jsonObject.optInt("error") != 1) {
					this.activity.handler.sendEmptyMessage(3);
					return;
				}
				JSONArray list = jsonObject.getJSONArray("list");
				// A new list, so the adapter on screen keeps its own until the handler replaces it.
				List rows = clearItems ? new ArrayList() : new ArrayList(this.activity.items);
				for (int i = 0; i < list.length(); i++) {
					JSONObject row = list.getJSONObject(i);
					BrowseItem item = new BrowseItem();
					item.setJobId(row.optString("jobid"));
					// com_name is stored twice, as companyName and again as subtitle below.
					item.setCompanyName(row.optString("com_name"));
					item.setTitle(row.optString("job_name"));
					item.setSubtitle(row.optString("com_name"));
					item.setTime(row.optString("datetime"));
					rows.add(item);
				}
				this.activity.items = rows;
				// 2 is sent only for an empty page while appending. A refresh reports 1 even when
				// it comes back empty.
				this.activity.handler.sendEmptyMessage(list.length() == 0 && !clearItems ? 2 : 1);
			} else {
				// Draining the body releases the connection before message 0 is sent.
				httpResponse.getEntity().consumeContent();
				this.activity.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(0);
		}
	}
}
