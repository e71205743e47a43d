/*
 * Click handler for the password dialog. It starts a PasswordSubmitTask on a new thread with the
 * password field and then cancels the dialog without waiting for the result.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PasswordSubmitListener implements View.OnClickListener {

	final TinyResumContent owner;
	private final EditText passwordInput;
	private final Dialog dialog;
	
	PasswordSubmitListener(TinyResumContent owner, Dialog dialog, EditText passwordInput) {
		this.owner = owner;
		this.dialog = dialog;
		this.passwordInput = passwordInput;
	}
	
	@Override
	public void onClick(View v) {
		new Thread(new PasswordSubmitTask(this, passwordInput)).start();
		dialog.cancel();
	}

	
	
}
