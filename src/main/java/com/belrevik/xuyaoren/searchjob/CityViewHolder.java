/*
 * Caches a CityAdapter row's TextView in the view tag, so recycled rows skip findViewById.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

//城市列表项视图缓存
class CityViewHolder {
	final CityAdapter adapter;
	TextView label;

	CityViewHolder(CityAdapter cityAdapter) {
		adapter = cityAdapter;
	}
}
