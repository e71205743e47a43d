/*
 * Click handler that cancels the dialog it was built with, so a button placed inside that dialog
 * can dismiss it.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener{

	private final Dialog dialog;
	final TinyResumContent owner;
	
	CloseDialogListener(TinyResumContent owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		dialog.cancel();
	}

}
