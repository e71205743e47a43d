/*
 * Worker-thread loader for one NewsContent article. The id comes from the activity's launching
 * intent, the reply is unescaped and parsed, and a NewsItem is built from its "list" object. The
 * result is handed over by assigning content.newsItem and then messaging the handler, which should
 * read newsItem only after message 1.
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
import org.json.JSONObject;

import com.belrevik.xuyaoren.util.DesUtil;
import com.belrevik.xuyaoren.util.UnicodeUtil;

/**
 * 新闻内容 远程取数 (?m=news&c=show with the intent's "id"): fills NewsContent.newsItem in the
 * fields NewsContentHandler and share read, then 1 to the handler; 2 with the text to show when
 * there is no such article, 0 on any exception.
 */
class NewsContentLoadTask implements Runnable {
	final NewsContent content;

	NewsContentLoadTask(NewsContent content) {
		this.content = content;
	}

	@Override
	public void run() {
		try {
			HttpClient httpClient = content.app.getHttpClient();
			HttpPost httpRequest = new HttpPost(content.app.apiUrl + "?m=news&c=show");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("safekey", DesUtil.encrypt(content.app.API_KEY, content.app.API_KEY)));
			// The id is read from the intent on each run, so the task fetches the article the
			// activity was started with.
			params.add(new BasicNameValuePair("id", content.getIntent().getStringExtra("id")));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = UnicodeUtil.unescapeUnicode(EntityUtils.toString(httpResponse.getEntity()));
				JSONObject json = new JSONObject(result);
				// optInt gives 0 for a missing or non-numeric error, so only an explicit 1 counts
				// as found.
				if (json.optInt("error") == 1) {
					JSONObject news = json.getJSONObject("list");
					NewsItem item = new NewsItem();
					item.setNewsId(news.optString("id"));
					item.setTitle(news.optString("title"));
					item.setTime(news.optString("datetime"));
					item.setHits(news.optString("hits"));
					item.setAuthor(news.optString("author"));
					item.setContent(news.optString("content"));
					// Assigned before the message is queued, so the handler sees this item when it
					// handles 1.
					content.newsItem = item;
					content.handler.sendEmptyMessage(1);
				} else {
					// The text travels in msg.obj for the handler to show.
					content.handler.obtainMessage(2, "该资讯不存在").sendToTarget();
				}
			} else {
				httpResponse.getEntity().consumeContent();
				content.handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			content.handler.sendEmptyMessage(0);
			e.printStackTrace();
		}
	}
}
