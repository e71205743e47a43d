/*
 * Listener for the delete prompt's "否" button; it only cancels the dialog, so no delete request is
 * started.
 */
package com.belrevik.xuyaoren.resume;

import android.content.DialogInterface;

/**
 * 删除简历对话框的监听器
 * */
class CancelDialogListener implements DialogInterface.OnClickListener{
	
	final ResumeListFragment fragment;
	
	CancelDialogListener(ResumeListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();//取消
	}
}
