/*
 * Click handler that starts a SubmitRequestTask on a background thread and shows the loading
 * dialog while it runs.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	SubmitClickListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		new Thread(new SubmitRequestTask(this)).start();
		content.loadingDialog.show();
	}
}
