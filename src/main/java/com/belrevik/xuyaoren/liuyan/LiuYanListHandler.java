/*
 * Applies background results to LiuYanList on the handler's thread by msg.what. Codes 0 to 2
 * report a network error, bind the list, or report no messages, and each closes the loading dialog
 * if it is showing. Code 3 picks a toast from activity.resultCode, and codes 4 and 5 ask for the
 * missing name or content.
 */
package com.belrevik.xuyaoren.liuyan;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LiuYanListHandler extends Handler {
	final LiuYanList activity;

	LiuYanListHandler(LiuYanList activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:

				Toast.makeText(LiuYanList.instance, "网络异常，请稍后",
						Toast.LENGTH_SHORT).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			case 1:
				// A new adapter is set on each load, including the reload started after a
				// successful submit.
				LiuYanAdapter adapter = new LiuYanAdapter(activity.items,
						LiuYanList.instance);
				activity.listView.setAdapter(adapter);
				activity.listView.setOnItemClickListener(LiuYanList.instance);
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			case 2:
				Toast.makeText(LiuYanList.instance, "暂无留言", Toast.LENGTH_SHORT)
						.show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			case 3:
				switch (activity.resultCode) {
				case 1:
					Toast.makeText(LiuYanList.instance, "发布成功",
							Toast.LENGTH_SHORT).show();
					// Success closes the input dialog and starts loadRunnable again on a new
					// thread to refresh the list.
					activity.dialog.cancel();
					new Thread(activity.loadRunnable).start();
					break;
				case 2:
					// On failure or incomplete input the dialog stays open with the text already
					// entered.
					Toast.makeText(LiuYanList.instance, "发布失败",
							Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(LiuYanList.instance, "请将信息填写完整",
							Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
				break;
			case 4:
				Toast.makeText(LiuYanList.instance, "亲，请输入您的大名哦",
						Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(LiuYanList.instance, "亲，您想和我们说什么呢",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
