/*
 * Cancels whichever dialog this listener is attached to when clicked, ignoring which button was
 * pressed.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class EduExpListCancelListener implements DialogInterface.OnClickListener {
	final EduExpList eduExpList;
	
	EduExpListCancelListener(EduExpList eduexplist){
		eduExpList = eduexplist;
	} 

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
