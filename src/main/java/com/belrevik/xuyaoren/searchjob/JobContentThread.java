/*
 * Runs JobContent.prepareSharePic on its own thread, so the share picture is built away from the
 * thread that starts it.
 */
package com.belrevik.xuyaoren.searchjob;

class JobContentThread extends Thread {

	final JobContent content;
	
	JobContentThread(JobContent content) {
		this.content = content;
	}
	@Override
	public void run() {
		content.prepareSharePic();
	}

}
