/*
 * Keeps the three TextViews of one inflated row so getView can refill them without searching the
 * layout again.
 */
package com.belrevik.xuyaoren.center;

import android.widget.TextView;

class BeBrowseViewHolder {
	
	final BeBrowseAdapter adapter;
	
	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	
	BeBrowseViewHolder(BeBrowseAdapter adapter) {
		this.adapter = adapter;
	}
	
}
