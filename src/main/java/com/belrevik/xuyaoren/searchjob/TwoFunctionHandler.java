/*
 * Handles TwoFunctionJobLoader results on the thread whose Looper it was created with. Message 0
 * shows a network-error toast and closes the loading dialog. Message 1 attaches a new
 * TwoFunctionAdapter over the loaded children and names, closes the dialog and only then sets
 * TwoFunction.instance as the click listener. Exceptions thrown while handling are logged and not
 * rethrown.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//异常处理及列表刷新处理集合
class TwoFunctionHandler extends Handler {
	final TwoFunction twoFunction;

	TwoFunctionHandler(TwoFunction twoFunction) {
		this.twoFunction = twoFunction;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(TwoFunction.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				// The dialog is cancelled only while it is showing.
				if (twoFunction.loadingDialog.isShowing()) {
					twoFunction.loadingDialog.cancel();
				}
				break;
			case 1:
				twoFunction.listView.setAdapter(new TwoFunctionAdapter(twoFunction));
				if (twoFunction.loadingDialog.isShowing()) {
					twoFunction.loadingDialog.cancel();
				}
				twoFunction.listView.setOnItemClickListener(TwoFunction.instance);
				break;
			default:
				// Other message codes are ignored.
				break;
			}
		} catch (Exception error) {
			error.printStackTrace();
		}
	}

}
