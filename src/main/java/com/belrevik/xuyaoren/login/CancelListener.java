/*
 * Dismisses the forgot-password dialog when its negative button is pressed, without sending
 * anything.
 */
package com.belrevik.xuyaoren.login;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final Login login;

	CancelListener(Login login) {
		this.login = login;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
