/*
 * Cancels the clicked dialog whatever button index arrives, so nothing further happens on that
 * choice.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class OtherExpDeleteCancelListener implements DialogInterface.OnClickListener {
	final OtherExpListClickListener parent;

	OtherExpDeleteCancelListener(OtherExpListClickListener otherexplistclicklistener) {
		parent = otherexplistclicklistener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
