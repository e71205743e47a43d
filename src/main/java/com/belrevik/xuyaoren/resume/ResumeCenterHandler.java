/*
 * Takes load results for ResumeCenter on the thread whose Looper was current when the handler was
 * built, which for the field initialiser is the thread creating the activity. A what of 0 reports
 * a network error and 1 rebuilds the list; both close the loading dialog if it is showing. A what
 * of 3 asks whether to create a resume or leave, and any other value is ignored.
 */
package com.belrevik.xuyaoren.resume;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ResumeCenterHandler extends Handler{
	final ResumeCenter center;
	
	ResumeCenterHandler(ResumeCenter resumeCenter) {
		center = resumeCenter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(ResumeCenter.instance, "网络异常，请重试", Toast.LENGTH_SHORT)
						.show();
				if (center.loadingDialog.isShowing()) {
					center.loadingDialog.cancel();
				}
				break;
			case 1:
				center.refreshList();
				if (center.loadingDialog.isShowing()) {
					center.loadingDialog.cancel();
				}
				break;
			case 3:
				new AlertDialog.Builder(ResumeCenter.instance).setMessage(
						"您还没有简历，请创建").setNeutralButton(
						"取消创建", new ResumeExitListener(this))
						.setNegativeButton("立刻创建",
								new PurposeDialogListener(this)).show();
				Toast.makeText(ResumeCenter.instance, "您还没有简历，请创建",
						Toast.LENGTH_SHORT);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
