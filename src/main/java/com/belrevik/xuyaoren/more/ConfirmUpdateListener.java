/*
 * Confirm-button listener of the update prompt: it closes the prompt first, then asks the owner to
 * open the progress dialog and start the download.
 */
package com.belrevik.xuyaoren.more;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class ConfirmUpdateListener implements OnClickListener{

	final UpdateManager owner;
	private final Dialog dialog;
	ConfirmUpdateListener(UpdateManager owner,Dialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.showDownloadDialog();
	}

}
