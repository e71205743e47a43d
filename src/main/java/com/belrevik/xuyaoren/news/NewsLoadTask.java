/*
 * Worker-thread page loader for NewsList, created once per request with the page number and
 * whether the list is to be rebuilt. It posts the category id, page and page size, and parses the
 * reply's rows into NewsItem objects on this thread. It changes newsList only on the UI thread.
 * Outcomes reach the activity through dataHandler.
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
 * 新闻列表 远程取数 (?m=news&c=list): the page-th page of pageSize articles of the intent's "nid"
 * category ("" for all news), appended to newsList (cleared first on reload), then 1 to
 * dataHandler; 2 when the page is empty, 0 on any exception.
 */
class NewsLoadTask implements Runnable {
	final NewsList list;
	final int action;
	final int page;
	final boolean reload;

	NewsLoadTask(NewsList list, int action, int page, boolean reload) {
		this.list = list;
		this.action = action;
		this.page = page;
		this.reload = reload;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = list.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(list.app.apiUrl + "?m=news&c=list");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(list.app.API_KEY, list.app.API_KEY)));
			params.add(new BasicNameValuePair("nid", list.getIntent().getStringExtra("nid")));
			// page and limit are sent as decimal strings. For page 3 with pageSize 10, the form
			// carries page=3 and limit=10.
			params.add(new BasicNameValuePair("page", String.valueOf(page)));
			params.add(new BasicNameValuePair("limit", String.valueOf(list.pageSize)));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				if (json.optInt("error") == 1) {
					JSONArray items = json.getJSONArray("list");
					// Rows are parsed here, off the UI thread, so a JSON failure partway through a
					// page leaves newsList untouched and gives 0.
					final List loaded = new ArrayList();
					for (int i = 0; i < items.length(); i++) {
						JSONObject news = items.getJSONObject(i);
						NewsItem item = new NewsItem();
						item.setNewsId(news.optString("id"));
						item.setTitle(news.optString("title"));
						item.setSummary(news.optString("description"));
						item.setImage(news.optString("pic"));
						item.setDate(news.optString("datetime"));
						loaded.add(item);
					}
					list.runOnUiThread(new Runnable() {
						public void run() {
							// Clearing inside the same UI-thread block as addAll means the list is
							// never seen empty between the two steps.
							if (reload) {
								list.newsList.clear();
							}
							list.newsList.addAll(loaded);
							// dispatchMessage handles 1 at once on the UI thread, right after the
							// list changes.
							list.dataHandler.dispatchMessage(list.dataHandler.obtainMessage(1));
						}
					});
				} else {
					// Any reply whose error is not 1, including one with no error field, counts as
					// an empty page.
					list.dataHandler.sendEmptyMessage(2);
				}
			} else {
				httpResponse.getEntity().consumeContent();
				list.dataHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			list.dataHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
