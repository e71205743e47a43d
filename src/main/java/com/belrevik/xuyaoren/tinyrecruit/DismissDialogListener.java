/*
 * Click handler that cancels the content's dialog, with no other effect on the shared
 * TinyRecruitContent.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	DismissDialogListener(TinyRecruitContent content) {
		this.content = content;
	}
	
	public void onClick(View v) {
		content.dialog.cancel();
	}
}
