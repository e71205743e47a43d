/*
 * Runs WorkExp's UI reaction to SaveWorkTask. Message 0 reports a network or parse failure.
 * Message 1 follows a completed request and acts on exp.saveResult, which the task wrote before
 * sending it. The loading dialog is cancelled in both cases if it is still showing.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WorkExpHandler extends Handler {

    final WorkExp exp;

    WorkExpHandler(WorkExp workExp) {
	super();
	this.exp = workExp;
    }

    public void handleMessage(Message msg) {
	try {
	    switch (msg.what) {
	    case 0:
		Toast.makeText(WorkExp.activity, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
		if (exp.loadingDialog.isShowing()) {
		    exp.loadingDialog.cancel();
		}
		break;
	    case 1:
		// result code of the save request
		switch (exp.saveResult) {
		case 1:
		    SharedPreferences sp = exp.getSharedPreferences("numresume",
			    Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = sp.edit();
		    editor.putString("purposenumresume", exp.numResume);
		    // commit writes synchronously, so the value is stored before finish closes the
		    // activity.
		    editor.commit();
		    Toast.makeText(WorkExp.activity, "保存成功", Toast.LENGTH_SHORT).show();
		    exp.finish();
		    break;
		case 2:
		    Toast.makeText(WorkExp.activity, "保存失败，请重试", Toast.LENGTH_SHORT).show();
		    break;
		}
		if (exp.loadingDialog.isShowing()) {
		    exp.loadingDialog.cancel();
		}
		break;
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
