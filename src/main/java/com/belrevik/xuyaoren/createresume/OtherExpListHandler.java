/*
 * Applies results from the other-experience list's background tasks on the thread that created it.
 * Message 1 attaches a fresh OtherExpListAdapter to show otherExpList.items, and messages 0 and 2
 * report a failure or an empty result; each of these closes the loading dialog. Message 4 follows
 * a delete: deleteResult 1 reruns loadTask on a new thread to refetch the list, while 2 and 3 only
 * show a toast.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OtherExpListHandler extends Handler {
	final OtherExpList otherExpList;

	OtherExpListHandler(OtherExpList otherexplist) {
		super();
		otherExpList = otherexplist;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			default:
				break;
			case 0:
				Toast.makeText(OtherExpList.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();

				if (otherExpList.loadingDialog.isShowing()) {
					otherExpList.loadingDialog.cancel();
				}

				break;
			case 1:
				otherExpList.listView
						.setAdapter(new OtherExpListAdapter(otherExpList));
				if (otherExpList.loadingDialog.isShowing())
					otherExpList.loadingDialog.cancel();
				break;
			case 2:
				Toast.makeText(OtherExpList.instance, "没有查到该简历", Toast.LENGTH_SHORT).show();

				if (otherExpList.loadingDialog.isShowing()) {
					otherExpList.loadingDialog.cancel();
				}
				break;
			// This branch leaves the loading dialog as it is.
			case 4:
				switch (otherExpList.deleteResult) {
				default:
					break;
				case 1:
					new Thread(otherExpList.loadTask).start();
					break;
				case 2:
					Toast.makeText(OtherExpList.instance, "删除失败，请重试", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(OtherExpList.instance, "参数错误，请重试", Toast.LENGTH_SHORT)
							.show();
					break;

				}

				break;

			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
