/*
 * Runs after the load-more delay. It clears reloading so the handler scrolls to the new page,
 * requests the next page, refreshes the adapter and stops the list indicators.
 */
package com.belrevik.xuyaoren.famouscom;

import android.view.View;

class LoadMoreTask implements Runnable{
	final FamousCom activity;
	
	LoadMoreTask(FamousCom activity){
		this.activity = activity;
	}

	@Override
	public void run(){
		System.err.println("start::" + activity.pageIndex);
		activity.reloading = false;
		activity.startLoading();
		activity.listView.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
		activity.listView.setVisibility(View.VISIBLE);
		activity.finishRefresh();
	}
}
