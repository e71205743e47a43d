/*
 * Negative-button handler for the download progress dialog: it dismisses the dialog and sets the
 * owner's cancelled flag, which DownloadThread checks.
 */
package com.belrevik.xuyaoren.more;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener{

	final UpdateManager owner;
	CancelDownloadListener(UpdateManager owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.cancelled = true;
	}

}
