/*
 * Applies IndustryLoader's outcome on the Industry screen: message 1 installs a fresh adapter over
 * the loaded codes and names and wires item clicks to Industry.instance, message 0 shows a
 * network-error toast; both close the loading dialog.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class IndustryHandler extends Handler {
	final Industry owner;

	IndustryHandler(Industry instance) {
		owner = instance;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(Industry.instance, "网络异常，请稍后再试",
						Toast.LENGTH_SHORT).show();
				if (owner.loadingDialog.isShowing())
					owner.loadingDialog.cancel();
				break;
			case 1:
				owner.listView.setAdapter(new IndustryAdapter(owner));
				if (owner.loadingDialog.isShowing())
					owner.loadingDialog.cancel();
				owner.listView.setOnItemClickListener(Industry.instance);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
