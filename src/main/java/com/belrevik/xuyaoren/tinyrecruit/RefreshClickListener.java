/*
 * Click handler that starts a RefreshRequestTask on a background thread, then cancels the dialog
 * and shows the loading dialog.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	RefreshClickListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	public void onClick(View v) {
		new Thread(new RefreshRequestTask(this)).start();
		content.dialog.cancel();
		content.loadingDialog.show();
	}
}
