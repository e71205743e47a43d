/*
 * Applies load results to SERP on this handler's thread: 1 binds the job list, 2 reports a network
 * error and closes the screen, and 3 means no results. Each message first builds a new
 * JobListAdapter over activity.jobs and stores it in listAdapter, which the refresh and load-more
 * tasks notify.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SerpHandler extends Handler {
	
	final SERP activity;
	
	SerpHandler(SERP activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		try {
			activity.listAdapter = new JobListAdapter(activity.jobs,
					SERP.instance, activity.dataStore);
			switch (msg.what) {
			case 1:
				activity.listView.setAdapter(activity.listAdapter);
				if (!activity.hasMore) {
					// With hasMore false this scrolls to the start of the newest page; for
					// example, 30 jobs with pageSize 10 selects row 20.
					activity.listView.setSelection(activity.jobs.size()
							- activity.pageSize);
				}
				activity.listView.setOnItemClickListener(SERP.instance);
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			case 2:
				activity.finish();
				Toast.makeText(SERP.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			case 3:
				System.err.println("haha:" + activity.page);
				// An empty first page closes the screen; an empty later page only turns off
				// pull-to-load.
				if (activity.page < 2) {
					activity.finish();
					Toast.makeText(SERP.instance, "没有该类型的工作列表",
							Toast.LENGTH_LONG).show();
				} else {
					activity.listView.setPullLoadEnable(false);
				}
				if (activity.loadingDialog.isShowing()) {
					activity.loadingDialog.cancel();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
