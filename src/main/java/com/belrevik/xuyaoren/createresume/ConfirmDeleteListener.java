package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final EduItemClickListener parent;
	
	ConfirmDeleteListener(EduItemClickListener eduitemclicklistener){
		parent = eduitemclicklistener;
	} 

	@Override
	public void onClick(DialogInterface di, int j) {
		new Thread(parent.eduExpList.reloadRunnable).start();
	}

}
