/*
 * Holds one city_item row's title TextView, plus the adapter that created the holder.
 */
package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * Caches a row's title view in the row tag, so findViewById runs once per inflated row.
 */
class TwoCityViewHolder {
	final TwoCityAdapter adapter;
	TwoCityViewHolder(TwoCityAdapter adapter){
		this.adapter = adapter;
	}
	TextView title;
}
