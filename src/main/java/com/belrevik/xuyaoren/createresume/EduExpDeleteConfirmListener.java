/*
 * Starts parent.eduExpList.deleteRunnable on a new thread for each click, so a second click runs
 * that same runnable again.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class EduExpDeleteConfirmListener implements DialogInterface.OnClickListener {
	final EduItemClickListener parent;
	
	EduExpDeleteConfirmListener(EduItemClickListener eduitemclicklistener){
		parent = eduitemclicklistener;
	} 

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(parent.eduExpList.deleteRunnable).start();
	}

}
