/*
 * Turns the result codes sent by the load and delete tasks into UI changes for TrainExpList on the
 * handler's thread. Code 0 is a network failure, 1 means loading is done, 2 means no resume was
 * found, and 4 means a delete finished. For codes 0, 1 and 2 the loading dialog is cancelled only
 * if it is showing.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TrainExpListHandler extends Handler {

    final TrainExpList list;

    TrainExpListHandler(TrainExpList trainExpList) {
	super();
	this.list = trainExpList;
    }

    public void handleMessage(Message msg) {
	try {
	    switch (msg.what) {
	    case 0:
		Toast.makeText(TrainExpList.activity,
			"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT)
			.show();
		if (list.loadingDialog.isShowing()) {
		    list.loadingDialog.cancel();
		}
		break;
	    case 1:
		// A fresh adapter per load makes the rows reflect the replaced items.
		list.listView.setAdapter(new TrainExpAdapter(list));
		if (list.loadingDialog.isShowing()) {
		    list.loadingDialog.cancel();
		}
		break;
	    case 2:
		Toast.makeText(TrainExpList.activity,
			"\u6CA1\u6709\u67E5\u5230\u8BE5\u7B80\u5386", Toast.LENGTH_SHORT)
			.show();
		if (list.loadingDialog.isShowing()) {
		    list.loadingDialog.cancel();
		}
		break;
	    case 4:
		// result code of the delete request
		switch (list.deleteResult) {
		case 1:
		    new Thread(list.loadTask).start();
		    break;
		case 2:
		    Toast.makeText(TrainExpList.activity, "删除失败，请重试", Toast.LENGTH_SHORT)
			    .show();
		    break;
		case 3:
		    Toast.makeText(TrainExpList.activity,
			    "\u53C2\u6570\u9519\u8BEF\uFF0C\u8BF7\u91CD\u8BD5",
			    Toast.LENGTH_SHORT).show();
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
