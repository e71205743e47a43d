/*
 * Click listener that cancels the dialog it was built with; the about dialog's close button uses
 * it, and owner is only stored.
 */
package com.belrevik.xuyaoren.more;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogListener implements OnClickListener{

	private final Dialog dialog;
	final MoreOptions owner;
	CancelDialogListener(MoreOptions owner,Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.cancel();
	}

}
