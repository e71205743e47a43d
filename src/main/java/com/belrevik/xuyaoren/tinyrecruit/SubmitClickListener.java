package com.belrevik.xuyaoren.tinyrecruit;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final TinyRecruitContent content;
	
	SubmitClickListener(TinyRecruitContent _this) {
		this.content = _this;
	}
	
	@Override
	public void onClick(View v) {
		new Thread(new SubmitRequestTask(this)).start();
		content.loadingDialog.show();
	}
}
