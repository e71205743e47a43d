/*
 * Closes the no-resume prompt by cancelling the dialog; onClick uses only the dialog it is given,
 * not the stored handler.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final JobContentHandler handler;
	DismissDialogListener(JobContentHandler jobContentHandler)
	{
		handler = jobContentHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
