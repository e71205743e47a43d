package com.belrevik.xuyaoren.phpyun;

import android.os.Handler;
import android.os.Message;

/**
 * @description:自动切换的handler
 */
class PageSwitchHandler extends Handler {
	final MainActivity activity;// 为了获得guidePager和currentPage相关的值

	PageSwitchHandler(MainActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			switch (msg.what) {
			case 1:
				// When currentPage is 3, the last of the 4 pages, it is set to -1, so the
				// pre-increment makes the next item 0.
				if (activity.currentPage == 3) {
					activity.currentPage = -1;
				}
				activity.guidePager.setCurrentItem(++activity.currentPage);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
