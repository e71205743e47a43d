/*
 * Runs after the pull-refresh delay. It sets reloading, starts a load with action 1, page 0 and
 * clearing true, refreshes the adapter, then stops the list indicators.
 */
package com.belrevik.xuyaoren.famouscom;

import android.view.View;

class PullRefreshTask implements Runnable{
	final FamousCom activity;
	
	PullRefreshTask(FamousCom activity){
		this.activity = activity;
	}
	
	@Override
	public void run(){
		activity.reloading = true;
		new Thread(activity.createLoadTask(1,0,activity.reloading)).start();
		activity.listView.setVisibility(View.GONE);
		activity.adapter.notifyDataSetChanged();
		activity.listView.setVisibility(View.VISIBLE);
		if(activity.companies != null){
			System.err.println("start::" + activity.pageIndex);
			activity.finishRefresh();
		}
	}
}
