/*
 * Dialog button listener that only cancels its dialog; onClick never reads the stored activity.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BrowseDismissListener implements DialogInterface.OnClickListener {
	
	final BrowseActivity activity;
	
	BrowseDismissListener(BrowseActivity activity) {
		this.activity = activity;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
