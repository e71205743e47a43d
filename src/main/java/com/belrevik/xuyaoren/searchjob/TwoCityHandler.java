/*
 * Applies TwoCityDataLoader results on the thread whose Looper it was created with. Message 0
 * shows a network-error toast and closes the loading dialog. Message 1 sets a new TwoCityAdapter,
 * closes the dialog and then enables item clicks through the static TwoCity.instance.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

//视线城市异常处理，及列表刷新集成
class TwoCityHandler extends Handler {
	final TwoCity twoCity;

	TwoCityHandler(TwoCity twoCity) {
		this.twoCity = twoCity;
	}

	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(TwoCity.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				// The dialog is cancelled only if it is still showing.
				if (twoCity.loadingDialog.isShowing()) {
					twoCity.loadingDialog.cancel();
				}
				break;
			case 1:
				twoCity.listView.setAdapter(new TwoCityAdapter(twoCity));
				if (twoCity.loadingDialog.isShowing()) {
					twoCity.loadingDialog.cancel();
				}
				twoCity.listView.setOnItemClickListener(TwoCity.instance);
				break;
			// Unknown message codes are ignored.
			default:
				break;
			}
		} catch (Exception error) {
			error.printStackTrace();
		}
	}

}
