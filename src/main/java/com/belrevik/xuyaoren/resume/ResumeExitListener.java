/*
 * Dialog button listener that dismisses the dialog and then finishes the ResumeCenter held by the
 * given handler, closing that screen.
 */
package com.belrevik.xuyaoren.resume;

import android.content.DialogInterface;

class ResumeExitListener implements DialogInterface.OnClickListener {
	final ResumeCenterHandler handler;
	
	ResumeExitListener(ResumeCenterHandler resumeCenterHandler) {
		handler = resumeCenterHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		handler.center.finish();
	}
}
