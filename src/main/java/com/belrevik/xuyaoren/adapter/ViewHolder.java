package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

/**
 * Caches one row's text views so that a recycled row skips findViewById.
 */
class ViewHolder {

	TextView dateText;
	TextView titleText;
	TextView companyText;
	TextView salaryText;
	TextView cityText;
	
	final ResumeAdapter adapter;
	
	
	

	ViewHolder(ResumeAdapter adapter) {
		this.adapter = adapter;
	}

}
