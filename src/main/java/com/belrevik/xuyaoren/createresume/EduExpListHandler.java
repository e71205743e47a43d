/*
 * Turns the codes sent by the loading and deleting runnables into UI changes on the handler's
 * thread. Codes 0, 1 and 2 close the loading dialog, and code 1 also attaches a fresh adapter to
 * the list. Code 4 acts on eduExpList.deleteResult, and unknown codes do nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class EduExpListHandler extends Handler {
	final EduExpList eduExpList;

	EduExpListHandler(EduExpList eduexplist) {
		super();
		eduExpList = eduexplist;
	}

	@Override
	public void handleMessage(Message message) {
		try {
			// A new adapter is built for every message, but only code 1 attaches it to the list.
			eduExpList.listAdapter = new EduExpAdapter(eduExpList);
			switch (message.what) {
			default:
				return;
			case 0:
				Toast.makeText(EduExpList.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
				if (eduExpList.loadingDialog.isShowing()) {
					eduExpList.loadingDialog.cancel();
				}
				return;
			case 1:
				eduExpList.listView.setAdapter(eduExpList.listAdapter);
				if (eduExpList.loadingDialog.isShowing()) {
					eduExpList.loadingDialog.cancel();
				}
				return;
			case 2:
				Toast.makeText(EduExpList.instance, "没有查到该简历", Toast.LENGTH_SHORT).show();
				if (eduExpList.loadingDialog.isShowing()) {
					eduExpList.loadingDialog.cancel();
				}
				return;
			case 4:       //删除某一行教育经验
				// Result 1 reloads the list by running loadRunnable on a new thread, 2 and 3 show
				// a failure toast, and any other value is ignored.
				switch (eduExpList.deleteResult) {
				case 2:
					Toast.makeText(EduExpList.instance, "删除失败，请重试", Toast.LENGTH_SHORT).show();
					break;
				case 1:
					new Thread(eduExpList.loadRunnable).start();
					break;
				case 3:
					Toast.makeText(EduExpList.instance, "删除失败，请重试", Toast.LENGTH_SHORT).show();
					break;
				}

				return;
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
