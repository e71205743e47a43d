/*
 * Click handler that runs a DeleteRequestTask on a new background thread, passing this listener to
 * the task.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	DeleteClickListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	public void onClick(View v) {
		new Thread(new DeleteRequestTask(this)).start();
	}
}
