/*
 * Applies load results on the main thread. What 0 shows a network error toast, 1 attaches a
 * RecordAdapter over activity.records with row clicks, and 2 says there are no applications and
 * closes the screen.
 */
package com.belrevik.xuyaoren.record;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 问题记录Handler
 */
class AskRecordHandler extends Handler {
	
	final AskRecord activity;
	
	AskRecordHandler(AskRecord activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
				case 0:
					Toast.makeText(AskRecord.instance, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
					break;
				case 1:
					activity.listView.setAdapter(new RecordAdapter(activity.records, AskRecord.instance));
					activity.listView.setOnItemClickListener(AskRecord.instance);
					break;
				case 2:
					Toast.makeText(AskRecord.instance, "您没有申请职位", Toast.LENGTH_SHORT).show();
					activity.finish();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
