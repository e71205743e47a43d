/*
 * Turns project-experience save outcomes into UI feedback on the thread that created it. Message
 * 0, sent by ProjectExpSaveTask on a non-200 status or an exception, shows a network-error toast.
 * Message 1 branches on projectExp.saveResult, which that task sets before sending. Either way the
 * loading dialog is dismissed, and an unknown saveResult shows nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProjectExpHandler extends Handler {
	final ProjectExp projectExp;

	ProjectExpHandler(ProjectExp projectexp) {
		super();
		projectExp = projectexp;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			default:
				break;
			case 0:
				Toast.makeText(ProjectExp.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
				if (projectExp.loadingDialog.isShowing())
					projectExp.loadingDialog.cancel();
				break;
			case 1:
				switch (projectExp.saveResult) {
				default:
					break;
				case 1:
					SharedPreferences localSharedPreferences = projectExp
							.getSharedPreferences("numresume", Context.MODE_PRIVATE);

					SharedPreferences.Editor localEditor = localSharedPreferences
							.edit();
					localEditor.putString("purposenumresume", projectExp.numResume);
					// commit writes synchronously, so the stored resume number is saved before
					// finish closes the screen.
					localEditor.commit();
					Toast.makeText(ProjectExp.instance, "保存成功", Toast.LENGTH_SHORT).show();

					projectExp.finish();
					break;
				case 2:
					Toast.makeText(ProjectExp.instance, "保存失败，请重试", Toast.LENGTH_SHORT).show();

					break;
				}

				if (projectExp.loadingDialog.isShowing())
					projectExp.loadingDialog.cancel();

				break;

			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
