package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

/**
 * Caches one experience row's text views and is stored as that row's tag.
 */
class ExperienceHolder {
 
	final ExperienceAdapter owner;
	TextView titleView,periodView,roleView,descView;
	
	ExperienceHolder(ExperienceAdapter adapter){
		owner=adapter;
	}

}
