/*
 * Dialog button listener that dismisses its dialog by cancelling it, leaving the list screen
 * unchanged.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class OtherExpListCancelListener implements DialogInterface.OnClickListener {
	final OtherExpList otherExpList;

	OtherExpListCancelListener(OtherExpList otherexplist) {
		super();
		otherExpList = otherexplist;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
