/*
 * OK-button listener that starts the activity's shared deleteJobTask on a new thread, keeping the
 * network call off the UI thread.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BrowseItemConfirmListener implements DialogInterface.OnClickListener {
	
	final BrowseItemClickListener owner;
	
	BrowseItemConfirmListener(BrowseItemClickListener owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
		Thread thread = new Thread(this.owner.activity.deleteJobTask);
		thread.start();
    }
}
