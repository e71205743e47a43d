/*
 * Posted by NewsList.onRefresh after two seconds. It sets refreshing so NewsListHandler won't
 * scroll, starts a load with action 1 and page 0, then ends the pull state.
 */
package com.belrevik.xuyaoren.news;

import android.view.View;

class RefreshTask implements Runnable {

	final NewsList list;

	@Override
	public void run() {
		list.refreshing = true;
		new Thread(list.createLoadTask(1, 0, list.refreshing)).start();
		list.listView.setVisibility(View.GONE);
		list.adapter.notifyDataSetChanged();
		list.listView.setVisibility(View.VISIBLE);
		if (list.newsList != null) {
			System.err.println("start::" + list.page);
			list.stopRefreshing();
		}
	}

	RefreshTask(NewsList list) {
		super();
		this.list = list;
	}
}
