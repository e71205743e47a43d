/*
 * Applies the results of WorkExpList's background tasks on the handler's thread. Code 0 means a
 * network failure, 1 a finished load, 2 no resume found, and 4 a finished delete whose code
 * DeleteWorkTask left in list.deleteResult. Codes 0 to 2 also cancel the loading dialog when it is
 * showing.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WorkExpListHandler extends Handler {

    final WorkExpList list;

    WorkExpListHandler(WorkExpList workExpList) {
	super();
	this.list = workExpList;
    }

    public void handleMessage(Message msg) {
	try {
	    switch (msg.what) {
	    case 0:
		Toast.makeText(WorkExpList.activity, "网络异常，请重试", Toast.LENGTH_SHORT).show();
		if (list.loadingDialog.isShowing()) {
		    list.loadingDialog.cancel();
		}
		break;
	    case 1:
		// The adapter is rebuilt on each load so the list shows the newly fetched entries.
		list.listView.setAdapter(new WorkExpListAdapter(list));
		if (list.loadingDialog.isShowing()) {
		    list.loadingDialog.cancel();
		}
		break;
	    case 2:
		Toast.makeText(WorkExpList.activity, "没有查到该简历", Toast.LENGTH_SHORT).show();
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
		    Toast.makeText(WorkExpList.activity, "删除失败，请重试", Toast.LENGTH_SHORT).show();
		    break;
		case 3:
		    Toast.makeText(WorkExpList.activity, "参数错误，请重试", Toast.LENGTH_SHORT)
			    .show();
		    break;
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
