/*
 * Updates the City screen on this handler's thread, keyed by message code: 0 shows a toast and
 * closes the loading dialog; 1 sets a CityAdapter on the list, closes the dialog and sends item
 * clicks to City.instance.
 */
package com.belrevik.xuyaoren.searchjob;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CityHandler extends Handler {
	final City city;

	CityHandler(City city) {
		this.city=city;
	}
	@Override
	public void handleMessage(Message msg) {
		try {
			switch(msg.what) {
			case 0:
				Toast.makeText(City.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
				if ( city.loadingDialog.isShowing() ) {
                    city.loadingDialog.cancel();
                }
				break;
			case 1:
				city.listView.setAdapter(new CityAdapter(city));
				if ( city.loadingDialog.isShowing() ) {
					city.loadingDialog.cancel();
				}
				city.listView.setOnItemClickListener(City.instance);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
