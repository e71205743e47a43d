/*
 * Handles load results for ThreeFuction on this handler's thread. 0 shows a network toast and
 * hides the loading dialog. 1 attaches a new ThreeFunctionAdapter and sets ThreeFuction.instance
 * as the item click listener. Any exception is printed and not rethrown.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ThreeFuctionHandler extends Handler {
	
	final ThreeFuction owner;

	ThreeFuctionHandler(ThreeFuction owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(ThreeFuction.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (owner.loadingDialog.isShowing()) {
					owner.loadingDialog.cancel();
				}
				break;
			case 1:
				owner.listView.setAdapter(new ThreeFunctionAdapter(owner));
				if (owner.loadingDialog.isShowing()) {
					owner.loadingDialog.cancel();
				}
				owner.listView.setOnItemClickListener(ThreeFuction.instance);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
