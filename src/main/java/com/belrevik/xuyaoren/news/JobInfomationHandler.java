/*
 * Applies the category load result to JobInfomation on the main thread. what 0 shows a
 * network-error toast. what 1 attaches a CategoryAdapter over the activity's categories list,
 * makes the activity the click listener and hides the grid's selection highlight. Both cases close
 * the loading dialog if it is showing, and other values are ignored.
 */
package com.belrevik.xuyaoren.news;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class JobInfomationHandler extends Handler {

	final JobInfomation infomation;

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(JobInfomation.instance, "网络异常，请售后再试", Toast.LENGTH_LONG)
						.show();
				if (infomation.dialog.isShowing()) {
					infomation.dialog.cancel();
				}
				break;
			case 1:
				infomation.categoryGrid.setAdapter(new CategoryAdapter(
						infomation.categories, JobInfomation.instance));
				infomation.categoryGrid.setOnItemClickListener(JobInfomation.instance);
				infomation.categoryGrid.setSelector(new ColorDrawable(
						android.graphics.Color.TRANSPARENT));
				if (infomation.dialog.isShowing()) {
					infomation.dialog.cancel();
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	JobInfomationHandler(JobInfomation infomation) {
		super();
		this.infomation = infomation;
	}
}
