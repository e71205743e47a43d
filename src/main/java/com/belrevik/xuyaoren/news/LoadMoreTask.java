/*
 * Posted by NewsList.onLoadMore with a two-second delay. It clears refreshing, so NewsListHandler
 * scrolls to the newest page once it arrives. It then starts the next page load on another thread
 * and ends the list's loading state.
 */
package com.belrevik.xuyaoren.news;

import android.view.View;

class LoadMoreTask implements Runnable {

	final NewsList list;

	@Override
	public void run() {
		System.err.println("start::" + list.page);
		list.refreshing = false;
		list.loadNextPage();
		list.listView.setVisibility(View.GONE);
		list.adapter.notifyDataSetChanged();
		list.listView.setVisibility(View.VISIBLE);
		list.stopRefreshing();
	}

	LoadMoreTask(NewsList list) {
		super();
		this.list = list;
	}
}
