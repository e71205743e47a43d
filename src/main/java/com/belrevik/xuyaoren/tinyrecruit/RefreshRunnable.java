/*
 * Marks the owner as refreshing and starts its load runnable on a new thread with arguments 1 and
 * 0. It then redraws the list right away and calls onLoadFinished if items exist. The load runs in
 * parallel, so this redraw shows the data held before it completes.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class RefreshRunnable implements Runnable
{
	final TinyRecruit owner;
	
	RefreshRunnable(final TinyRecruit owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.refreshing = true;
		new Thread(owner.createLoadRunnable(1, 0, owner.refreshing)).start();
		owner.listView.setVisibility(View.GONE);
		owner.adapter.notifyDataSetChanged();
		owner.listView.setVisibility(View.VISIBLE);
			
		if(owner.recruitItems != null)
		{
			System.err.println("start::" + owner.pageIndex);
			owner.onLoadFinished();
		}
	}
	
}
