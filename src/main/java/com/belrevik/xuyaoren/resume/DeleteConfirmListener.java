/*
 * Listener for the delete prompt's "是" button: it starts the fragment's deleteTask on a new
 * background thread, then cancels the prompt without waiting for the task.
 */
package com.belrevik.xuyaoren.resume;

import android.content.DialogInterface;

/**
 * 删除简历确定按钮监听
 * */
class DeleteConfirmListener implements DialogInterface.OnClickListener{
	final ResumeListFragment fragment;
	
	DeleteConfirmListener(ResumeListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(fragment.deleteTask).start();//执行删除简历任务
		dialog.cancel();
	}
}
