/*
 * Caches the four TextViews of one job row so getView can rebind it without lookups.
 */
package com.belrevik.xuyaoren.job;

import android.widget.TextView;

class JobViewHolder {
	final JobAdapter adapter;

	TextView titleView;
	TextView companyView;
	TextView dateView;
	TextView statusView;

	JobViewHolder(JobAdapter adapter) {
		this.adapter = adapter;
	}
}
