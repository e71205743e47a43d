/*
 * Click handler that cancels the dialog on the shared TinyRecruitContent, ignoring which view
 * fired it.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	CloseDialogListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	public void onClick(View v) {
		content.dialog.cancel();
	}
}
