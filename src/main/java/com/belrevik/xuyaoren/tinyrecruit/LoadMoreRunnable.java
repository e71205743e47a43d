/*
 * Runs one load-more pass on owner: it clears refreshing, calls loadPage, and redraws the list
 * through the adapter while the list is hidden. It then calls onLoadFinished.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class LoadMoreRunnable implements Runnable
{
	final TinyRecruit owner;
	
	LoadMoreRunnable(final TinyRecruit owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		System.err.println("start::" + owner.pageIndex);
		owner.refreshing = false;
		owner.loadPage();
		owner.listView.setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
		owner.listView.setVisibility(View.VISIBLE);
		owner.onLoadFinished();
	}
}
