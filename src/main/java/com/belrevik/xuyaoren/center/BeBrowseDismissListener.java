/*
 * Dialog button listener that only cancels its own dialog; onClick never reads the stored
 * activity.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BeBrowseDismissListener implements DialogInterface.OnClickListener {
	
	final BeBrowseActivity activity;
	
	BeBrowseDismissListener(BeBrowseActivity activity) {
		this.activity = activity;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
