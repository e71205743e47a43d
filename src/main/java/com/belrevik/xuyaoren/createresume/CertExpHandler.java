/*
 * Handles result messages for the CertExp save screen on the thread whose Looper it was created
 * with, since the no-argument Handler constructor binds to the current thread. Message 0 reports a
 * network failure. Message 1 reads certExp.saveResult, so that field must be written before the
 * message is sent. Both paths dismiss the loading dialog.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CertExpHandler extends Handler {
	final CertExp certExp;

	CertExpHandler(CertExp certexp) {
		super();
		certExp = certexp;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			default:
				break;
			case 0:
				Toast.makeText(CertExp.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();

				if (certExp.loadingDialog.isShowing())
					certExp.loadingDialog.cancel();
				break;
			case 1:
				switch (certExp.saveResult) {
				default:
					break;
				// On success, store the returned resume number and then finish the activity.
				case 1:
					SharedPreferences localSharedPreferences = certExp
							.getSharedPreferences("numresume", Context.MODE_PRIVATE);

					SharedPreferences.Editor localEditor = localSharedPreferences
							.edit();
					localEditor.putString("purposenumresume", certExp.numResume);
					localEditor.commit();
					Toast.makeText(CertExp.instance, "保存成功", Toast.LENGTH_SHORT).show();

					certExp.finish();
					break;
				case 2:
					Toast.makeText(CertExp.instance, "保存失败，请重试", Toast.LENGTH_SHORT).show();

					break;
				}

				if (certExp.loadingDialog.isShowing())
					certExp.loadingDialog.cancel();

				break;

			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
