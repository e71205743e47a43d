/*
 * Handles the forgot-password dialog's positive button by taking the typed username and starting
 * the recovery request.
 */
package com.belrevik.xuyaoren.login;

import android.content.DialogInterface;
import android.widget.EditText;

class ConfirmListener implements DialogInterface.OnClickListener {
	final Login login;
	private final EditText input;

	ConfirmListener(Login login, EditText input) {
		this.login = login;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This must be set before the thread starts, because ForgetPasswordTask reads the username
		// from this Login field.
		login.forgetUsername = input.getText().toString().trim();
		new Thread(login.forgetPasswordTask).start();
		dialog.cancel();
	}
}
