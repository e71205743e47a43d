/*
 * Applies NewsContent's load results on the main thread. what 0 toasts a network error. what 1
 * fills the title, date, hits, author and web view from content.newsItem. what 2 toasts the String
 * carried in msg.obj. Each case closes the loading dialog if it is showing, and only
 * NumberFormatException is caught here.
 */
package com.belrevik.xuyaoren.news;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NewsContentHandler extends Handler {

	final NewsContent content;

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(NewsContent.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				if (content.dialog.isShowing()) {
					content.dialog.cancel();
				}
				break;
			case 1:
				content.titleView.setText(content.newsItem.getTitle());
				// getTime holds seconds since the epoch, multiplied by 1000 for milliseconds. "",
				// "null" and "0" mean no date.
				if(content.newsItem.getTime()!=null&&
						!content.newsItem.getTime().equals("")&&!content.newsItem.getTime().equals("null")&&!content.newsItem.getTime().equals("0")){
					// java.sql.Date.toString prints the day as yyyy-mm-dd in the default time
					// zone. A non-numeric time throws NumberFormatException, caught below, which
					// skips the remaining fields and leaves the dialog open.
					java.sql.Date date = new java.sql.Date(Long.parseLong(content.newsItem.getTime())*1000);// 毫秒--转换date类型一个意思
					content.dateView.setText("发表日期：" + date.toString());
				} else {
					content.dateView.setText("发表日期：");
				}
				content.hitsView.setText("点击数："+ content.newsItem.getHits());
				// An empty author gives a blank placeholder.
				if(content.newsItem.getAuthor()!=null&& !content.newsItem.getAuthor().equals("")){
					content.authorView.setText("作者："+ content.newsItem.getAuthor());
				} else {
					content.authorView.setText("作者：　　　　");
				}
				System.err.println("nnnnnnnnnnnnnnn:"+content.webView.getUrl());
				// The article body is rendered as HTML, with the charset named in the MIME string.
				content.webView.loadData(content.newsItem.getContent(),
						"text/html;charset=UTF-8", null);
				if (content.dialog.isShowing()) {
					content.dialog.cancel();
				}
				break;
			case 2:
				Toast.makeText(NewsContent.instance,
						(String) msg.obj, Toast.LENGTH_LONG).show();
				if (content.dialog.isShowing()) {
					content.dialog.cancel();
				}
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	NewsContentHandler(NewsContent content) {
		super();
		this.content = content;
	}
}
