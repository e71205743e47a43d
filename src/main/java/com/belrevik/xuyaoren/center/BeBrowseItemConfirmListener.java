/*
 * OK-button listener that starts the activity's shared deleteResumeTask on a new thread, keeping
 * the network call off the UI thread.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BeBrowseItemConfirmListener implements DialogInterface.OnClickListener {
	
	final BeBrowseItemClickListener owner;
	
	BeBrowseItemConfirmListener(BeBrowseItemClickListener owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
		Thread thread = new Thread(this.owner.activity.deleteResumeTask);
		thread.start();
    }
}
