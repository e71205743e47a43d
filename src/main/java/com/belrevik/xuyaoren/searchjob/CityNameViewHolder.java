/*
 * Caches a row's name TextView so CityNameAdapter can rebind recycled rows without calling
 * findViewById again.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

class CityNameViewHolder {
	
	final CityNameAdapter adapter;

	CityNameViewHolder(CityNameAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
}
