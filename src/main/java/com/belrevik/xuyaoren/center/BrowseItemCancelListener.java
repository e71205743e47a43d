/*
 * Negative-button listener for the delete confirmation; it only cancels the dialog and changes
 * nothing else.
 */
package com.belrevik.xuyaoren.center;

import android.content.DialogInterface;

class BrowseItemCancelListener implements DialogInterface.OnClickListener {
	
	final BrowseItemClickListener owner;
	
	BrowseItemCancelListener(BrowseItemClickListener owner) {
		this.owner = owner;
	}
	
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
