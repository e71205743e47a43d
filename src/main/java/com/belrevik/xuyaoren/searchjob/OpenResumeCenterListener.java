/*
 * Opens ResumeCenter from the no-resume prompt, building the intent with JobContent.instance and
 * starting it through the handler's owner activity, then dismisses the prompt.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeCenter;

class OpenResumeCenterListener implements DialogInterface.OnClickListener
{
	final JobContentHandler handler;

	OpenResumeCenterListener(JobContentHandler jobContentHandler)
	{
		handler = jobContentHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(JobContent.instance,ResumeCenter.class);
		handler.owner.startActivity(intent);
		dialog.dismiss();
	}
}
