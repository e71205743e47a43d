package com.belrevik.xuyaoren.resume;

import android.content.DialogInterface;

class ResumeExitListener implements DialogInterface.OnClickListener {
	final ResumeCenterHandler handler;
	
	ResumeExitListener(ResumeCenterHandler resumeCenterHandler) {
		handler = resumeCenterHandler;
	}
	
	@Override
	public void onClick(DialogInterface dia, int which) {
		dia.cancel();
		handler.center.finish();
	}
}
