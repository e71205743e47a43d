/*
 * Each click starts a fresh thread running parent.otherExpList.deleteTask, which keeps that work
 * off the UI thread.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class OtherExpDeleteConfirmListener implements DialogInterface.OnClickListener {
	OtherExpDeleteConfirmListener(OtherExpListClickListener otherexplistclicklistener){
		parent=otherexplistclicklistener;
	}
	final OtherExpListClickListener parent;
	public void onClick(DialogInterface dialog, int which) {
		new Thread(parent.otherExpList.deleteTask).start();

	}
}
