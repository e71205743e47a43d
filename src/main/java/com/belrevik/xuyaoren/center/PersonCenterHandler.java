/*
 * Applies worker results to the PersonCenter screen according to the message code. Every case
 * closes the loading dialog if it is still showing.
 */
package com.belrevik.xuyaoren.center;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.R;

class PersonCenterHandler extends Handler {

	final PersonCenter activity;

	PersonCenterHandler(PersonCenter activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(PersonCenter.instance, "网络异常，请重试",
					Toast.LENGTH_SHORT).show();
			if (activity.loadingDialog.isShowing())
				activity.loadingDialog.cancel();
			// A network failure ends the activity after the toast, unlike code 2, which leaves the
			// screen open.
			activity.finish();
			break;			
		case 1:
			try {
				// A failure inside refreshUserInfo is only logged, so the dialog below still
				// closes.
				activity.refreshUserInfo();
			} catch (Exception e) {			
				e.printStackTrace();
			}
			if (activity.loadingDialog.isShowing())
				activity.loadingDialog.cancel();			
			break;
		case 2:
			Toast.makeText(PersonCenter.instance, "该用户不存在",
					Toast.LENGTH_SHORT).show();
			if (activity.loadingDialog.isShowing())
				activity.loadingDialog.cancel();
			break;
		case 3:
			try {
				// The avatar counts as missing when its URL is null, empty or the literal text
				// "null", and the default photo is shown instead. Any other URL is handed to
				// Universal Image Loader to load into avatarView with imageOptions.
				if(activity.resumeInfo.getAvatarUrl() == null || activity.resumeInfo.getAvatarUrl().equals("null") || activity.resumeInfo.getAvatarUrl().equals("")){
					activity.avatarView.setImageResource(R.drawable.photo);
				}else{
					
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(activity.resumeInfo.getAvatarUrl(), activity.avatarView, activity.imageOptions);
				}
				} catch (Exception e) {				
				e.printStackTrace();
			}
			if (activity.loadingDialog.isShowing())
				activity.loadingDialog.cancel();
			break;
		}
	}
}
