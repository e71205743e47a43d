package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

/**
 * Caches one section row's text views and is stored as the row's tag.
 */
class ActivityHolder {
 
final ActivityAdapter owner;
	
	TextView titleView, orgView, periodView, descView;
	
	ActivityHolder(ActivityAdapter adapter){
		owner=adapter;
	}

}
