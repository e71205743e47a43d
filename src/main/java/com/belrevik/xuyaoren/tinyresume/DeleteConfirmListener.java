/*
 * Click handler for confirming a delete. It starts a DeleteResumeTask on a new thread, passing the
 * password field, and then cancels the dialog at once without waiting for the request.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class DeleteConfirmListener implements View.OnClickListener {

	final TinyResumContent owner;
	private final Dialog dialog;
	private final EditText passwordInput;
	
	DeleteConfirmListener(TinyResumContent owner, Dialog dialog, EditText passwordInput) {
		this.owner = owner;
		this.dialog = dialog;
		this.passwordInput = passwordInput;
	}
	
	@Override
	public void onClick(View v) {
		
		new Thread(new DeleteResumeTask(this, passwordInput)).start();
		dialog.cancel();
	}

}
