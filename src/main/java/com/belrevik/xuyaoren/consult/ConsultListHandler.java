/*
 * Turns background results into UI changes for ConsultList on the thread that created it. Message
 * 0 means a network failure, 1 means the items are loaded, 2 means there are no messages, and 3
 * carries a reply outcome read from list.replyResultCode. Messages 0, 1 and 2 close the loading
 * dialog if it is showing.
 */
package com.belrevik.xuyaoren.consult;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ConsultListHandler extends Handler {
	final ConsultList list;
	ConsultListHandler(ConsultList list){
		this.list = list;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try{
			switch (msg.what) {
			case 0:
				Toast.makeText(ConsultList.instance, "网络异常，请稍后", Toast.LENGTH_SHORT)
						.show();
				if (list.loadingDialog.isShowing())
				list.loadingDialog.cancel();
				break;
				
			case 1:

				// Each load creates a new adapter over the same items list, so rows show whatever
				// the loader put there.
				list.adapter = new ConsultAdapter(list.items, ConsultList.instance);
				list.listView.setAdapter(list.adapter);
				list.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				list.listView.setOnItemClickListener(ConsultList.instance);
				if (list.loadingDialog.isShowing())
				list.loadingDialog.cancel();
				break;
			case 2:
				Toast.makeText(ConsultList.instance, "暂无留言", Toast.LENGTH_SHORT).show();
				if (list.loadingDialog.isShowing())
				list.loadingDialog.cancel();
				break;
			case 3:				
				// 1 is success, 2 is failure and 3 is incomplete input; any other value, including
				// 0, is ignored and the dialog stays open.
				switch (list.replyResultCode) {
				case 1:
					// Clearing and notifying empties the view before loadRunnable runs again to
					// refill items.
					list.items.clear();
					list.adapter.notifyDataSetChanged();
					new Thread(list.loadRunnable).start();
					list.replyDialog.cancel();
					Toast.makeText(ConsultList.instance, "回复成功", Toast.LENGTH_SHORT)
							.show();
					break;
				case 2:
					Toast.makeText(ConsultList.instance, "回复失败", Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(ConsultList.instance,
							"请将信息填写完整", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	};
}
