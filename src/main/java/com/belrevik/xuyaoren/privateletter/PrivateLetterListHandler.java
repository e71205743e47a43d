/*
 * Handles load results on the main thread, where the activity creates it. What 0 shows a network
 * error toast, 1 attaches an adapter over activity.letters and the row click listener, and 2 shows
 * an empty-list toast. Each case cancels the loading dialog if it is showing, and other codes do
 * nothing.
 */
package com.belrevik.xuyaoren.privateletter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 求职咨询Handler
 */
class PrivateLetterListHandler extends Handler {
	
	final PrivateLetterList activity;
	
	PrivateLetterListHandler(PrivateLetterList activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(PrivateLetterList.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			
			case 1:
				activity.listView.setAdapter(new PrivateLetterAdapter(activity.letters, PrivateLetterList.instance));
				activity.listView.setOnItemClickListener(PrivateLetterList.instance);
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
				
			case 2:
				Toast.makeText(PrivateLetterList.instance, "暂无留言", Toast.LENGTH_SHORT).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
