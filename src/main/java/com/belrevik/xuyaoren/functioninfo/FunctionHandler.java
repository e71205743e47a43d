/*
 * Finishes Function's load on the main thread. Code 0 shows a network error and hides the dialog
 * but leaves the screen open. Code 1 binds FunctionListAdapter, hides the dialog and enables item
 * clicks; other codes are ignored.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FunctionHandler extends Handler {
	// 所属页面
	final Function activity;

	FunctionHandler(Function activity) {
		this.activity = activity;
	}

	// handleMessage方法
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0: {
				Toast.makeText(Function.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			}
			case 1: {
				activity.listView
						.setAdapter(new FunctionListAdapter(activity));
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				activity.listView.setOnItemClickListener(Function.instance);
				break;
			}
			default:
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
