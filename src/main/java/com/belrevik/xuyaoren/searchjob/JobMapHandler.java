/*
 * Turns message codes from background work into UI actions on JobMapShow. Code 0 shows a
 * network-error toast and closes the screen, 1 draws the owner's markerList and overlayList, and 2
 * shows a toast saying no nearby company is recruiting; other codes are ignored.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class JobMapHandler extends Handler {
	final JobMapShow owner;

	JobMapHandler(JobMapShow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(owner.instance, "网络异常，请稍后再试", Toast.LENGTH_SHORT)
					.show();
			owner.finish();
			break;
		case 1:
			owner.addMarkers(owner.markerList, owner.overlayList);
			break;
		case 2:
			Toast.makeText(owner.instance, "在您周围暂时无公司发布招聘信息",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
