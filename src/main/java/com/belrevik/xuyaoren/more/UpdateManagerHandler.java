/*
 * Applies download-thread messages on the handler's thread: message 1 copies the owner's progress
 * into the bar, and message 2 starts installation of the downloaded file.
 */
package com.belrevik.xuyaoren.more;

import android.os.Handler;
import android.os.Message;

class UpdateManagerHandler extends Handler{

	final UpdateManager owner;
	UpdateManagerHandler(UpdateManager owner){
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				owner.progressBar.setProgress(owner.progress);
				break;
			case 2:
				owner.installApk();
				break;
			default:
				break;
		}
	}
}
