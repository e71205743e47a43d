package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class OtherExpDeleteConfirmListener implements DialogInterface.OnClickListener {
	OtherExpDeleteConfirmListener(OtherExpListClickListener otherexplistclicklistener){
		parent=otherexplistclicklistener;
	}
	final OtherExpListClickListener parent;
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new Thread(parent.otherExpList.deleteTask).start();

	}
}
