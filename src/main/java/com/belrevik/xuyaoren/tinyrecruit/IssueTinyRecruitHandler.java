/*
 * Turns SubmitRunnable's outcome into user feedback on the looper of the thread that built this
 * handler. what 0 means the request failed. what 1 means a reply was parsed and owner.issueResult
 * holds the server's code. Codes 1 and 4 show a toast and close the form, while 2 and 3 only show
 * a toast and leave the form open for another try.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class IssueTinyRecruitHandler extends Handler
{
	final IssueTinyRecruit owner;
	
	IssueTinyRecruitHandler(final IssueTinyRecruit owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			switch(msg.what)
			{
				case 0:
					Toast.makeText(IssueTinyRecruit.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
					break;
				case 1:
					// issueResult is written on the worker thread before message 1 is queued. Any
					// code other than 1 to 4 shows nothing.
					switch(owner.issueResult)
					{
						case 1:
							Toast.makeText(IssueTinyRecruit.instance, "添加成功", Toast.LENGTH_LONG).show();
							owner.finish();
							break;
						case 2:
							Toast.makeText(IssueTinyRecruit.instance, "添加出错，请稍后再试", Toast.LENGTH_LONG).show();
							break;
						case 3:
							Toast.makeText(IssueTinyRecruit.instance, "请将信息填写完整", Toast.LENGTH_LONG).show();
							break;
						case 4:
							Toast.makeText(IssueTinyRecruit.instance, "添加成功，等待审核", Toast.LENGTH_LONG).show();
							owner.finish();
							break;
					}
				default:
					break;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
