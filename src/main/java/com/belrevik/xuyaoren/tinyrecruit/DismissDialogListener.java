package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	DismissDialogListener(TinyRecruitContent _this) {
		this.content = _this;
	}
	
	public void onClick(View v) {
		content.dialog.cancel();
	}
}
