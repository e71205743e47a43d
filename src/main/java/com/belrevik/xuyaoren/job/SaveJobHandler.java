/*
 * Applies load results on the handler's thread by msg.what. Code 0 shows a network-error toast, 1
 * attaches a JobAdapter over activity.jobs and enables row clicks, and 2 reports that no jobs are
 * saved and closes the activity.
 */
package com.belrevik.xuyaoren.job;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SaveJobHandler extends Handler {
	final SaveJob activity;

	SaveJobHandler(SaveJob activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:

				Toast.makeText(SaveJob.instance, "网络异常，请稍后重试",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				JobAdapter adapter = new JobAdapter(activity.jobs,
						SaveJob.instance);
				activity.listView.setAdapter(adapter);
				activity.listView.setOnItemClickListener(SaveJob.instance);
				break;
			case 2:
				Toast.makeText(SaveJob.instance, "您没有收藏职位",
						Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			default:
				break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
