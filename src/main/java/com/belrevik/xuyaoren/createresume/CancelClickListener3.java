package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class CancelClickListener3 implements DialogInterface.OnClickListener {
	final EduItemClickListener parent;

	CancelClickListener3(EduItemClickListener eduitemclicklistener) {
		parent = eduitemclicklistener;
	}
	
	@Override
	public void onClick(DialogInterface di, int j) {
		di.cancel();
	}

}
