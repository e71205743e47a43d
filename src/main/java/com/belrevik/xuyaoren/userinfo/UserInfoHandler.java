/*
 * Runs on the thread that created it and turns the loader's signals into UI changes. A what of 0
 * shows a network-error toast and closes the loading dialog; a what of 1 binds the adapter, closes
 * the dialog and enables item taps.
 */
package com.belrevik.xuyaoren.userinfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UserInfoHandler extends Handler {
	final UserInfo activity;

	UserInfoHandler(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(UserInfo.instance, "网络异常，请稍后再试", Toast.LENGTH_SHORT)
						.show();
				if (activity.loadingDialog.isShowing())
					activity.loadingDialog.cancel();
				break;
			case 1:
				activity.listView.setAdapter(new UserInfoAdapter(activity));
				if (activity.loadingDialog.isShowing())
					activity.loadingDialog.cancel();

				// Taps are enabled only here, after ids and userClassNames have been filled, so
				// onItemClick does not index them before they are loaded.
				activity.listView.setOnItemClickListener(UserInfo.instance);

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
