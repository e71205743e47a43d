/*
 * Negative-button listener for the delete confirmation; it only cancels the dialog and leaves the
 * list and server untouched.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BeBrowseItemCancelListener implements DialogInterface.OnClickListener {
	
	final BeBrowseItemClickListener owner;
	
	BeBrowseItemCancelListener(BeBrowseItemClickListener owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
