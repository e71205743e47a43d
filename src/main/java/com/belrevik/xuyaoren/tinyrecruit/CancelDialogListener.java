/*
 * Click handler that cancels the dialog held by the shared TinyRecruitContent, whatever view was
 * tapped.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	CancelDialogListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	public void onClick(View v) {
		content.dialog.cancel();
	}
}
