/*
 * Runs on the main thread and turns the submit task's messages into toasts. Messages with what 0
 * and 3 both report a network failure and also dismiss the loading dialog if it is showing. For
 * what 2, obj carries the server's error code as an Integer: 1 and 4 are successes that close the
 * activity, 2 is a failure and 3 asks for complete fields. Any other code shows nothing.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class IssueTinyResumeHandler extends Handler {
	final IssueTinyResume resume;

	IssueTinyResumeHandler(IssueTinyResume resume) {
		this.resume = resume;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(IssueTinyResume.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (resume.loadingDialog.isShowing()) {
					resume.loadingDialog.cancel();
				}
				break;
			case 2:
				switch ((Integer) msg.obj) {
				case 1:
					Toast.makeText(IssueTinyResume.instance, "恭喜您，发布成功",
							Toast.LENGTH_LONG).show();
					resume.finish();
					break;
				case 2:
					Toast.makeText(IssueTinyResume.instance, "发布失败，\t请稍后再试",
							Toast.LENGTH_LONG).show();
					break;
				case 3:
					Toast.makeText(IssueTinyResume.instance, "请将信息填写完整",
							Toast.LENGTH_LONG).show();
					break;
				case 4:
					Toast.makeText(IssueTinyResume.instance, "发布成功，请等待审核",
							Toast.LENGTH_LONG).show();
					resume.finish();
					break;
				}
				break;
			case 3:
				Toast.makeText(IssueTinyResume.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (resume.loadingDialog.isShowing()) {
					resume.loadingDialog.cancel();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
