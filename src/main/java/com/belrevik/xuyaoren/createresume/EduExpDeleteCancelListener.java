/*
 * Cancels the clicked dialog and returns, whichever button index arrives; nothing is deleted and
 * no thread starts.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class EduExpDeleteCancelListener implements DialogInterface.OnClickListener {
	final EduItemClickListener parent;

	EduExpDeleteCancelListener(EduItemClickListener eduitemclicklistener) {
		parent = eduitemclicklistener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
