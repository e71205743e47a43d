/*
 * Restarts the list by setting hasMore and starting newLoadTask(1, 0, true) on its own thread. It
 * then toggles the list's visibility and calls onLoadFinished once items exist.
 */
package com.belrevik.xuyaoren.center;

import android.widget.ListView;

class BrowseRefreshTask implements Runnable {

	final BrowseActivity activity;
	
	BrowseRefreshTask(BrowseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.hasMore = true;
		// The load runs on another thread, so the lines below do not wait for it.
		new Thread(this.activity.newLoadTask(1, 0, this.activity.hasMore)).start();
		this.activity.listView.setVisibility(ListView.GONE);
		this.activity.listView.setVisibility(ListView.VISIBLE);
		if (this.activity.items != null) {
			System.err.println("start刷新" + this.activity.pageNo);
			this.activity.onLoadFinished();
		}
	}
}
