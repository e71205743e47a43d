/*
 * Click handler that cancels the dialog it was built with, so a cancel button inside that dialog
 * can close it.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener{

	
	final TinyResumContent owner;
	private final Dialog dialog;
	
	DialogCancelListener(TinyResumContent owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

	
}
