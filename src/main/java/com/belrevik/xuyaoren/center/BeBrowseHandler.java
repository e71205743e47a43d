/*
 * Turns numeric messages into UI updates for BeBrowseActivity. Every message first rebuilds the
 * adapter from activity.items, then shows a toast, rebinds the list, or reports a delete result.
 * The delete outcome comes from activity.deleteResult rather than the message.
 */
package com.belrevik.xuyaoren.center;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BeBrowseHandler extends Handler {
	final BeBrowseActivity activity;
	BeBrowseHandler(BeBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A fresh adapter is built on every message, including error messages, so activity.adapter
		// always reflects the current items list.
		activity.adapter = new BeBrowseAdapter(activity.items, BeBrowseActivity.instance);

		switch (msg.what) {
		case 0:
			Toast.makeText(BeBrowseActivity.instance, "网络异常，请重试", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1:
			activity.listView.setAdapter(activity.adapter);
			// When there are no more pages, the list jumps back one page from the end. For
			// example, 30 items with pageSize 10 selects position 20.
			if (!activity.hasMore) {
				activity.listView.setSelection(activity.items.size()
						- activity.pageSize);
			}
			break;
		case 2:
			Toast.makeText(BeBrowseActivity.instance, "没有列表", Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			Toast.makeText(BeBrowseActivity.instance, "网络异常，请重试", Toast.LENGTH_SHORT)
			.show();
		break;
			case 5:
				// Message 5 reads deleteResult: 1 refreshes the list and toasts success, while 2
				// and 3 both toast a failed delete.
				switch(activity.deleteResult){
				case 1:
					activity.onRefresh();
					Toast.makeText(BeBrowseActivity.instance, "删除成功", Toast.LENGTH_SHORT)
					.show();
					break;
				case 2:
					Toast.makeText(BeBrowseActivity.instance, "删除失败", Toast.LENGTH_SHORT)
					.show();
					break;
				case 3:
					Toast.makeText(BeBrowseActivity.instance, "删除失败", Toast.LENGTH_SHORT)
					.show();
					break;			
				}
			break;
			
		}
	}
}
