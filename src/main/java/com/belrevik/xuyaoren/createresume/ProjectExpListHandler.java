/*
 * Applies results from the project-experience list's background tasks on the thread that created
 * it, using ProjectExpList.activity as the toast context. Message 1 binds a new ProjectExpAdapter
 * to expList, and messages 0 and 2 report a failed or empty lookup; each of these closes the
 * loading dialog. Message 4 reacts to projectExpList.deleteResult: 1 starts loadTask on a new
 * thread to reload the list, while 2 and 3 only show a toast.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProjectExpListHandler extends Handler {
	final ProjectExpList projectExpList;

	ProjectExpListHandler(ProjectExpList projectexplist) {
		super();
		projectExpList = projectexplist;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			default:
				break;
			case 0:
				Toast.makeText(ProjectExpList.activity, "网络异常，请重试", Toast.LENGTH_SHORT).show();

				if (projectExpList.loadingDialog.isShowing()) {
					projectExpList.loadingDialog.cancel();
				}

				break;
			case 1:
				projectExpList.expList.setAdapter(new ProjectExpAdapter(
						projectExpList));
				if (projectExpList.loadingDialog.isShowing())
					projectExpList.loadingDialog.cancel();
				break;
			case 2:
				Toast.makeText(ProjectExpList.activity, "没有查到该简历", Toast.LENGTH_SHORT)
						.show();

				if (projectExpList.loadingDialog.isShowing()) {
					projectExpList.loadingDialog.cancel();
				}
				break;
			case 4:
				// Codes outside 1 to 3 are ignored silently.
				switch (projectExpList.deleteResult) {
				default:
					break;
				case 1:
					
					new Thread(projectExpList.loadTask).start();
					break;
				case 2:
					Toast.makeText(ProjectExpList.activity, "删除失败，请重试", Toast.LENGTH_SHORT)
							.show();
					break;
				case 3:
					Toast.makeText(ProjectExpList.activity, "参数错误，请重试", Toast.LENGTH_SHORT)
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
