package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class ReloadRunnable implements Runnable
{
	final TinyRecruit owner;
	
	ReloadRunnable(final TinyRecruit owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		System.err.println("start::" + owner.pageIndex);
		owner.refreshing = false;
		owner.resetPage();
		owner.listView.setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
		owner.listView.setVisibility(View.VISIBLE);
		owner.loadData();
	}
}
