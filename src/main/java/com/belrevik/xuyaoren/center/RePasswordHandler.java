/*
 * Shows RePassword's background result on the UI thread. Message 0 is a network error. Message 1
 * reports activity.resultCode, and only success (1) closes the screen.
 */
package com.belrevik.xuyaoren.center;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RePasswordHandler extends Handler {
	final RePassword activity;
	RePasswordHandler(RePassword activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(RePassword.instance, "网络异常，请重试", Toast.LENGTH_SHORT)
				 .show();
			break;
		case 1:
			// Other resultCode values fall through with no toast.
			switch(activity.resultCode){
			case 1:
				Toast.makeText(RePassword.instance, "修改成功", Toast.LENGTH_SHORT)
				 .show();
				activity.finish();
				break;
			case 2:
				Toast.makeText(RePassword.instance, "原始密码错误", Toast.LENGTH_SHORT)
				 .show();
				break;
			case 3:
				Toast.makeText(RePassword.instance, "请将信息填写完整", Toast.LENGTH_SHORT)
				 .show();
				break;
			}
			break;
		}
	}
}
