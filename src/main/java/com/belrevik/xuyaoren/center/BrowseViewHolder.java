/*
 * Holds one inflated row's three TextViews so getView can refill them without searching the layout
 * again.
 */
package com.belrevik.xuyaoren.center;

import android.widget.TextView;

class BrowseViewHolder {
	
	final BrowseAdapter adapter;
	
	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	
	BrowseViewHolder(BrowseAdapter adapter) {
		this.adapter = adapter;
	}
	
}
