/*
 * Turns the loader's result codes into UI changes on `ThreeFuction1`. Code 0 shows a network error
 * toast and closes the loading dialog. Code 1 attaches a `CheckableFunctionAdapter` over the newly
 * loaded maps, closes the dialog and sends row clicks to the activity.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ThreeFunctionHandler extends Handler
{
	final ThreeFuction1 threeFunction;

	ThreeFunctionHandler(ThreeFuction1 threeFunction)
	{
		this.threeFunction = threeFunction;
	}

	public void handleMessage(Message msg) {
		try {
			// Codes other than 0 and 1 are ignored.
			switch (msg.what)
			{
			case 0:
				Toast.makeText(ThreeFuction1.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				// The dialog may already be closed, so it is cancelled only while still showing.
				if (this.threeFunction.loadingDialog.isShowing())
					this.threeFunction.loadingDialog.cancel();
				break;
			case 1:
				// The adapter is created here, after the loader has filled `childMap` and
				// `nameMap`, so its first `getCount` finds data.
				this.threeFunction.listView.setAdapter(new CheckableFunctionAdapter(this.threeFunction));
				if (this.threeFunction.loadingDialog.isShowing())
					this.threeFunction.loadingDialog.cancel();
				this.threeFunction.listView.setOnItemClickListener(ThreeFuction1.instance);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
