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
		owner.hasMore = false;
		owner.loadPage();
		owner.listView.setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
		owner.listView.setVisibility(View.VISIBLE);
		owner.onLoadFinished();
	}
}
