/*
 * Loads the next page through the activity. It clears hasMore first, calls loadNextPage, toggles
 * the list's visibility and then calls onLoadFinished.
 */
package com.belrevik.xuyaoren.center;

import android.widget.ListView;

class BrowseLoadMoreTask implements Runnable {

	final BrowseActivity activity;
	
	BrowseLoadMoreTask(BrowseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		System.err.println("start加载" + this.activity.pageNo);
		// BrowseHandler sees hasMore as false and scrolls to the new page's first row.
		this.activity.hasMore = false;
		this.activity.loadNextPage();
		this.activity.listView.setVisibility(ListView.GONE);
		this.activity.listView.setVisibility(ListView.VISIBLE);
		this.activity.onLoadFinished();
	}
}
