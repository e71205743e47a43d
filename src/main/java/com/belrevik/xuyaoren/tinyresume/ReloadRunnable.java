/*
 * Restarts the resume list from its first page. It sets hasMore, starts a load task on a new
 * thread with the arguments 1 and 0, and redraws the list without waiting for that thread. The
 * refresh indicator stops only when items is not null.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.view.View;

class ReloadRunnable implements Runnable {

	final TinyResume resume;
	
	ReloadRunnable(TinyResume resume) {
		this.resume = resume;
	}
	
	@Override
	public void run() {
		resume.hasMore = true;
		Thread thread = new Thread(resume.createLoadTask(1, 0, resume.hasMore));
		thread.start();
		resume.listView.setVisibility(View.GONE);
		resume.adapter.notifyDataSetChanged();
		resume.listView.setVisibility(View.VISIBLE);
		if (resume.items != null) {
			System.err.println("start::" + resume.page);
			resume.stopRefresh();
		}
	}

}
