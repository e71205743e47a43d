package com.belrevik.xuyaoren.functioninfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ThreeFunctionHandler extends Handler
{
	final ThreeFuction1 threefunction;

	ThreeFunctionHandler(ThreeFuction1 paramThreeFuction1)
	{
		this.threefunction = paramThreeFuction1;
	}

	public void handleMessage(Message paramMessage) {
		try {
			switch (paramMessage.what)
			{
			case 0:
				Toast.makeText(ThreeFuction1.instance, "网络异常，请稍后再试", 1).show();
				if (this.threefunction.loadingDialog.isShowing())
					this.threefunction.loadingDialog.cancel();
				break;
			case 1:
				this.threefunction.listView.setAdapter(new CheckableFunctionAdapter(this.threefunction));
				if (this.threefunction.loadingDialog.isShowing())
					this.threefunction.loadingDialog.cancel();
				this.threefunction.listView.setOnItemClickListener(ThreeFuction1.instance);
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
