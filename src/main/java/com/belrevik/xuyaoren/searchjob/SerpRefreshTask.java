/*
 * Starts createLoadTask(1, 0, hasMore) on a new thread with hasMore set, so SerpHandler keeps the
 * list at the top. Because that load runs on its own thread, the adapter notify below may happen
 * before it finishes.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;

//刷新
class SerpRefreshTask implements Runnable {
	
	final SERP activity;
	
	SerpRefreshTask(SERP activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hasMore = true;
		new Thread(activity.createLoadTask(1, 0, activity.hasMore)).start();
		activity.listView.setVisibility(View.GONE);
		activity.listAdapter.notifyDataSetChanged();
		activity.listView.setVisibility(View.VISIBLE);
		if (activity.jobs != null) {
			System.err.println("start刷新" + activity.page);
			activity.stopLoading();
		}
	}
}
