package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final OtherExpListClickListener parent;

	CancelClickListener(OtherExpListClickListener otherexplistclicklistener) {
		parent = otherexplistclicklistener;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
