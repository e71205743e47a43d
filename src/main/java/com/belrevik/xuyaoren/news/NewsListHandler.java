/*
 * Handles NewsList's load results on the main thread, building a new NewsAdapter over the shared
 * newsList before every message. what 0 toasts a network error. what 1 binds the adapter, scrolls
 * after a load-more and sets the click listener. what 2 marks an empty page.
 */
package com.belrevik.xuyaoren.news;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NewsListHandler extends Handler {

	final NewsList list;

	@Override
	public void handleMessage(Message msg) {
		try {
			list.adapter = new NewsAdapter(list.imageOptions, list.app,
					list.newsList, NewsList.instance);
			switch (msg.what) {
			case 0:
				Toast.makeText(NewsList.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				if (list.dialog.isShowing()) {
					list.dialog.cancel();
				}
				break;
			case 1:
				list.listView.setAdapter(list.adapter);
				if (!list.refreshing) {
					list.listView.setSelection((list.newsList.size())
							- list.pageSize);
				}
				list.listView.setOnItemClickListener(NewsList.instance);
				if (list.dialog.isShowing()) {
					list.dialog.cancel();
				}
				break;
			case 2:
				// If page 1, the first load, is empty, the activity closes with a toast naming the
				// category; from page 2 onward, only further loading is turned off.
				if (list.page < 2) {
					list.finish();
					Toast.makeText(
							NewsList.instance,
							"没有" + list.getIntent().getStringExtra("name") + "列表",
							Toast.LENGTH_LONG).show();
				} else {
					list.listView.setPullLoadEnable(false);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	NewsListHandler(NewsList list) {
		super();
		this.list = list;
	}
}
