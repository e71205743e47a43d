package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * Caches a row's title view in the row tag, so findViewById runs once per inflated row.
 */
class CityViewHolder2 {
	final CityAdapter adapter;
	CityViewHolder2(CityAdapter adapter){
		this.adapter = adapter;
	}
	TextView title;
}
