/*
 * Caches a TwoCityAdapter row's TextView in the view tag, so recycled rows skip findViewById.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

//地区列表项视图缓存
class TwoCityViewHolder {
	final TwoCityAdapter adapter;
	TextView label;

	TwoCityViewHolder(TwoCityAdapter twoCityAdapter) {
		adapter = twoCityAdapter;
	}
}
