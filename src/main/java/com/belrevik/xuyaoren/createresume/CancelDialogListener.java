package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final EduExpList eduExpList;
	
	CancelDialogListener(EduExpList eduexplist){
		eduExpList = eduexplist;
	} 

	@Override
	public void onClick(DialogInterface di, int j) {
		di.cancel();
	}
}
