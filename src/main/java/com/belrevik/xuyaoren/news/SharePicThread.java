/*
 * Runs NewsContent.saveSharePic off the main thread; NewsContent.onCreate starts it once.
 */
package com.belrevik.xuyaoren.news;

class SharePicThread extends Thread {

	final NewsContent content;

	@Override
	public void run() {
		content.saveSharePic();
	}

	SharePicThread(NewsContent content) {
		super();
		this.content = content;
	}
}
