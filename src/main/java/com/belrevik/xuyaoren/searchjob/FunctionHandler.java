/*
 * Receives loader results on the thread whose Looper it was created with. Message 0 shows a
 * network-error toast and closes the loading dialog. Message 1 attaches a new JobFunctionAdapter
 * over the freshly loaded data, closes the dialog and only then turns on item clicks.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//功能模块值异常，及列表出发控制器
class FunctionHandler extends Handler {
	final Function function;

	FunctionHandler(Function function) {
		this.function = function;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(Function.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				// The dialog is cancelled only while showing, so a repeated or late message does
				// nothing extra.
				if (function.loadingDialog.isShowing()) {
					function.loadingDialog.cancel();
				}
				break;
			case 1:
				function.listView.setAdapter(new JobFunctionAdapter(function));
				if (function.loadingDialog.isShowing()) {
					function.loadingDialog.cancel();
				}
				// The click listener is the static Function.instance.
				function.listView.setOnItemClickListener(Function.instance);
				break;
			// Any other message code is ignored.
			default:
				break;
			}
		} catch (Exception error) {
			error.printStackTrace();
		}
	}

}
