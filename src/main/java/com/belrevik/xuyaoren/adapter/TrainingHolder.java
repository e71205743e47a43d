/*
 * Keeps the four text views of one training row so recycled rows skip findViewById. owner links
 * back to the adapter.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

/**
 * Caches one training row's text views and is stored as the row's tag.
 */
class TrainingHolder {
 
final TrainingAdapter owner;
	
	TextView titleView, orgView, periodView, descView;
	
	TrainingHolder(TrainingAdapter adapter){
		owner=adapter;
	}

}
