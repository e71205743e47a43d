/*
 * Handles shake-screen results on this handler's thread: 1 shows the job list, 2 and 3 show retry
 * toasts, 4 calls prepareShake, and 5 shows a network toast and closes the screen. Each message
 * first rebuilds listAdapter over activity.items.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class ShakeHandler extends Handler {
	
	final ShakeActivity activity;
	
	ShakeHandler(ShakeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			activity.listAdapter = new JobListAdapter(activity.items,
					ShakeActivity.instance, activity.dataStore);
			switch (msg.what) {
			case 1:
				activity.listView.setAdapter(activity.listAdapter);
				activity.listView.setVisibility(View.VISIBLE);
				activity.listView.setOnItemClickListener(ShakeActivity.instance);
				break;
			case 2:
				Toast.makeText(ShakeActivity.instance, "网络异常，请稍后再摇",
						Toast.LENGTH_LONG).show();
				break;
			case 3:
				Toast.makeText(ShakeActivity.instance, "别灰心，请再摇一次",
						Toast.LENGTH_LONG).show();
				break;
			case 4:
				// ShakeJobCountTask sends 4 after it stores count.
				activity.prepareShake(1f);
				break;
			case 5:
				activity.finish();
				Toast.makeText(ShakeActivity.instance, "网络异常，请稍后再摇",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
