/*
 * Cancel-button listener of the update prompt; it only dismisses the prompt, so no download starts
 * and the owner is left untouched.
 */
package com.belrevik.xuyaoren.more;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogListener implements OnClickListener{

	private final Dialog dialog;
	final UpdateManager owner;
	DismissDialogListener(UpdateManager owner,Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
