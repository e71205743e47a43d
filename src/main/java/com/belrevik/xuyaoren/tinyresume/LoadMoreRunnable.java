/*
 * Reloads the resume page on the UI side: it clears hasMore, calls loadPage, hides and reshows the
 * list around the adapter refresh, then ends the pull-to-refresh state.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.view.View;

class LoadMoreRunnable implements Runnable {

	final TinyResume resume;
	
	LoadMoreRunnable(TinyResume resume) {
		this.resume = resume;
	}
	
	@Override
	public void run() {
		System.err.println("start::" + resume.page);
		resume.hasMore = false;
		resume.loadPage();
		resume.listView.setVisibility(View.GONE);
		resume.adapter.notifyDataSetChanged();
		resume.listView.setVisibility(View.VISIBLE);
		
		resume.stopRefresh();
	}

}
