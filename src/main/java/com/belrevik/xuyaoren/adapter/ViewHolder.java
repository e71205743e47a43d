/*
 * Caches the five TextViews of one resume row so ResumeAdapter can refill recycled rows without
 * repeating view lookups.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

class ViewHolder {

	TextView dateText;
	TextView nameText;
	TextView departmentText;
	TextView titleText;
	TextView contentText;
	
	final ResumeAdapter adapter;
	
	
	

	ViewHolder(ResumeAdapter adapter) {
		this.adapter = adapter;
	}

}
