/*
 * Calls loadData with hasMore cleared, so a later message 1 in SerpHandler scrolls to the newest
 * page. It then notifies the current adapter and stops the loading indicator.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;

//加载更多
class SerpLoadMoreTask implements Runnable {
	
	final SERP activity;
	
	SerpLoadMoreTask(SERP activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		System.err.println("start加载" + activity.page);
		activity.hasMore = false;
		activity.loadData();
		activity.listView.setVisibility(View.GONE);
		activity.listAdapter.notifyDataSetChanged();
		activity.listView.setVisibility(View.VISIBLE);
		activity.stopLoading();
	}
}
