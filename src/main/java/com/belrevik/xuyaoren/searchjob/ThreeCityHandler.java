/*
 * Handles CityDataLoadTask results on this handler's thread. 0 shows a network toast and hides the
 * loading dialog. 1 attaches a new CityNameAdapter and sets ThreeCity.instance as the click
 * listener, so the adapter is built only after keys, children and names are filled.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ThreeCityHandler extends Handler {
	
	final ThreeCity city;
	
	ThreeCityHandler(ThreeCity city) {
		this.city = city;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			switch (msg.what) {
			case 0:
				Toast.makeText(ThreeCity.instance, "网络异常，请稍后再试",
						Toast.LENGTH_LONG).show();
				if (city.loadingDialog.isShowing()) {
					city.loadingDialog.cancel();
				}
				break;
			case 1:
				city.listView.setAdapter(new CityNameAdapter(city));
				if (city.loadingDialog.isShowing()) {
					city.loadingDialog.cancel();
				}
				city.listView.setOnItemClickListener(ThreeCity.instance);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
