package com.belrevik.xuyaoren.functioninfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TwoFunctionHandler extends Handler
{
	final TwoFunction twofunction;

	TwoFunctionHandler(TwoFunction paramTwoFunction)
	{
		this.twofunction = paramTwoFunction;
	}

	public void handleMessage(Message paramMessage)
	{
		try {
			switch (paramMessage.what)
			{
			case 0:
				Toast.makeText(TwoFunction.instance, "网络异常，请稍后再试", 1).show();
				if (this.twofunction.loadingDialog.isShowing())
					this.twofunction.loadingDialog.cancel();
				break;
			case 1:
				this.twofunction.listView.setAdapter(new TwoFunctionAdapter(this.twofunction));
				if (this.twofunction.loadingDialog.isShowing())
					this.twofunction.loadingDialog.cancel();
				this.twofunction.listView.setOnItemClickListener(TwoFunction.instance);
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
