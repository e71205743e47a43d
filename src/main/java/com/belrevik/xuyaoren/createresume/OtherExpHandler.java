/*
 * Turns save outcomes from the other-experience save task into UI feedback on the thread that
 * created it. Message 0, sent on a non-200 status or any exception, shows a network-error toast.
 * Message 1 branches on otherExp.saveResult, which the task writes before sending. The loading
 * dialog is dismissed on both paths.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class OtherExpHandler extends Handler {
	final OtherExp otherExp;

	OtherExpHandler(OtherExp otherexp) {
		super();
		otherExp = otherexp;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			default:
				break;
			case 0:
				Toast.makeText(OtherExp.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
				if (otherExp.loadingDialog.isShowing())
					otherExp.loadingDialog.cancel();
				break;
			case 1:
				switch (otherExp.saveResult) {
				default:
					break;
				// The task fills numResume only on result 1, so it is read only here.
				case 1:
					SharedPreferences localSharedPreferences = otherExp
							.getSharedPreferences("numresume", Context.MODE_PRIVATE);

					SharedPreferences.Editor localEditor = localSharedPreferences
							.edit();
					localEditor.putString("purposenumresume", otherExp.numResume);
					localEditor.commit();
					Toast.makeText(OtherExp.instance, "保存成功", Toast.LENGTH_SHORT).show();

					otherExp.finish();
					break;
				case 2:
					Toast.makeText(OtherExp.instance, "保存失败，请重试", Toast.LENGTH_SHORT).show();

					break;
				}

				if (otherExp.loadingDialog.isShowing())
					otherExp.loadingDialog.cancel();

				break;

			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
