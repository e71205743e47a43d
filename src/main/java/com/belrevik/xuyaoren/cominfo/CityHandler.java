/*
 * Turns the loader's result code into UI changes for City. Code 0 shows a network-error toast;
 * code 1 installs CityListAdapter and the item listener. Both close the loading dialog if it is
 * showing, and any other code does nothing.
 */
package com.belrevik.xuyaoren.cominfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 处理城市数据加载的结果：0 为网络异常，1 为数据已就绪
 */
class CityHandler extends Handler {
	final City city;

	CityHandler(City city) {
		this.city = city;
	}

	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 网络异常
			Toast.makeText(City.instance, "网络异常，请稍后再试",
					Toast.LENGTH_LONG).show();
			if (city.loadingDialog.isShowing())
				city.loadingDialog.cancel();
			break;
		case 1:// 正常
			try {
				city.listView.setAdapter(new CityListAdapter(city));
				city.listView.setOnItemClickListener(City.instance);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (city.loadingDialog.isShowing())
				city.loadingDialog.cancel();
			break;
		}
	}

}
