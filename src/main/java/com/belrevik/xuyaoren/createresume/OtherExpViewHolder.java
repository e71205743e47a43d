/*
 * Caches one row's delete icon and title views for OtherExpListAdapter, with a link back to that
 * adapter.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class OtherExpViewHolder {
	final OtherExpListAdapter adapter;
	OtherExpViewHolder(OtherExpListAdapter otherexplistadapter){
		super();
		adapter=otherexplistadapter;
	}
	ImageView deleteView;
	TextView titleView;
}
