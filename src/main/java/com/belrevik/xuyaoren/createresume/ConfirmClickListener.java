package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	ConfirmClickListener(OtherExpListClickListener otherexplistclicklistener){
		parent=otherexplistclicklistener;
	}
	final OtherExpListClickListener parent;
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		new Thread(parent.otherExpList.deleteTask).start();

	}
}
