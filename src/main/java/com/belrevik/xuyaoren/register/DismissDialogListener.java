/*
 * Dialog button listener that only dismisses the dialog; the stored activity is never used.
 */
package com.belrevik.xuyaoren.register;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final CompanyRegister activity;

	DismissDialogListener(CompanyRegister activity) {
		this.activity= activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
