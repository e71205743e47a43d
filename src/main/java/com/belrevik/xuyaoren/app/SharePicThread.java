/*
 * Writes the share image on a background thread, passing the application's static instance as the
 * Context.
 */
package com.belrevik.xuyaoren.app;

class SharePicThread extends Thread {
	final MyApplication app;

	SharePicThread(MyApplication app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.saveSharePic(MyApplication.instance);
	}
}
