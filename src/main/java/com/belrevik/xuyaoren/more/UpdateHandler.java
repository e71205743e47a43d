/*
 * Main-thread end of the version check. Message 0 shows a network error toast. Message 1 passes
 * the fetched versionInfo to a new UpdateManager, which compares versions and prompts. Both close
 * the loading dialog if it is still showing.
 */
package com.belrevik.xuyaoren.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler{

	final MoreOptions owner;
	UpdateHandler(MoreOptions owner){
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					Toast.makeText(MoreOptions.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
					if(owner.loadingDialog.isShowing()){
						owner.loadingDialog.cancel();
					}
					break;
				case 1:
					// Debug output of the fetched values to standard error.
					System.err.println("url:" + owner.versionInfo.getUrl());
					System.err.println("code:" + owner.versionInfo.getVersionCode());
					System.err.println("name:" + owner.versionInfo.getVersionName());
					UpdateManager um = new UpdateManager(MoreOptions.instance, owner.versionInfo);
					um.checkUpdate();
					if(owner.loadingDialog.isShowing()){
						owner.loadingDialog.cancel();
					}
					break;
				default:
					break;
			}
	}
}
