/*
 * Any button of the purpose dialog closes the ResumeCenter activity held by the handler and opens
 * the Purpose screen titled "求职意向"; the which argument is ignored.
 */
package com.belrevik.xuyaoren.resume;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.createresume.Purpose;

/**
 * 意向修改对话框监听器
 * */
class PurposeDialogListener implements DialogInterface.OnClickListener{
	
	final ResumeCenterHandler host;
	
	PurposeDialogListener(ResumeCenterHandler host){
		this.host = host;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		host.center.finish();
		Intent intent = new Intent(ResumeCenter.instance, Purpose.class);
		intent.putExtra("title", "求职意向");
		host.center.startActivity(intent);
	}
}
