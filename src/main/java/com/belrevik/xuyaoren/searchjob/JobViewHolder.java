/*
 * Caches the four TextViews of one job row so JobListAdapter can rebind recycled rows without
 * looking them up again.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

class JobViewHolder {
	
	final JobListAdapter adapter;
	
	TextView titleView;
	TextView companyView;
	TextView dateView;
	TextView cityView;

	JobViewHolder(JobListAdapter adapter) {
		this.adapter = adapter;
	}
}
