/*
 * Maps loader results to UI changes on `TwoFunction`. Message 0 shows a network error toast and
 * closes the loading dialog. Message 1 sets a `TwoFunctionAdapter` on the list, closes the dialog
 * and makes the activity the row click listener.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TwoFunctionHandler extends Handler
{
	final TwoFunction twoFunction;

	TwoFunctionHandler(TwoFunction twoFunction)
	{
		this.twoFunction = twoFunction;
	}

	public void handleMessage(Message msg)
	{
		try {
			// Unknown codes fall through both cases and change nothing.
			switch (msg.what)
			{
			case 0:
				Toast.makeText(TwoFunction.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				if (this.twoFunction.loadingDialog.isShowing())
					this.twoFunction.loadingDialog.cancel();
				break;
			case 1:
				// The adapter is created only here, once the loaded maps exist.
				this.twoFunction.listView.setAdapter(new TwoFunctionAdapter(this.twoFunction));
				if (this.twoFunction.loadingDialog.isShowing())
					this.twoFunction.loadingDialog.cancel();
				this.twoFunction.listView.setOnItemClickListener(TwoFunction.instance);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
