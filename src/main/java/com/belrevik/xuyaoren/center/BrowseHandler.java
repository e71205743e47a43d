/*
 * Turns worker-thread results into UI changes for BrowseActivity, dispatching on the message code.
 * It runs on the looper of the thread that created it. Codes 0 and 3 toast a network error and 2
 * toasts an empty list. Code 1 shows the loaded items and code 5 reports a delete.
 */
package com.belrevik.xuyaoren.center;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BrowseHandler extends Handler {

	final BrowseActivity activity;

	BrowseHandler(BrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message, errors included, builds a fresh adapter over the current items, but only
		// code 1 attaches it to the list.
		this.activity.adapter = new BrowseAdapter(
				this.activity.items, 
				BrowseActivity.instance);
		
		switch(msg.what) {
		case 0:
			Toast.makeText(BrowseActivity.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			this.activity.listView.setAdapter(this.activity.adapter);
			if (!this.activity.hasMore) {
				//滚动到上一个页的位置
				this.activity.listView.setSelection(this.activity.items.size() - this.activity.pageSize);
			}
			break;
		case 2:
			Toast.makeText(BrowseActivity.instance, "没有列表", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(BrowseActivity.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
			break;
			
		case 5:	
			// deleteResult is the delete task's JSON error field. A value of 1 refreshes the list
			// and toasts success, 2 or 3 toasts failure, and any other value does nothing.
			switch(this.activity.deleteResult){
				case 1:
					//成功
					this.activity.onRefresh();
					Toast.makeText(BrowseActivity.instance, "删除成功", Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(BrowseActivity.instance, "删除失败", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(BrowseActivity.instance, "删除失败", Toast.LENGTH_SHORT).show();
					break;
			}
			break;
		}
	}
}
