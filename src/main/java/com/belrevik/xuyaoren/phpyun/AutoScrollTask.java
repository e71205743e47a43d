/*
 * Runs on its own thread and posts message 1 to the activity's handler every three seconds for as
 * long as running stays true.
 */
package com.belrevik.xuyaoren.phpyun;

class AutoScrollTask implements Runnable { // 引导页面自动跳转
	final MainActivity activity;

	AutoScrollTask(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// running is read again on each pass, so after onDestroy clears it the loop ends within
		// one sleep.
		while (activity.running) {
			activity.handler.sendEmptyMessage(1);
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
