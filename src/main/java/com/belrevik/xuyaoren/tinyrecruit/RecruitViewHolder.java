/*
 * Caches the four TextViews of one recruit row so RecruitAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.widget.TextView;

class RecruitViewHolder
{
	TextView titleView;
	TextView companyView;
	TextView locationView;
	TextView dateView;
	
	final RecruitAdapter adapter;
	
	RecruitViewHolder(final RecruitAdapter adapter)
	{
		this.adapter = adapter;
	}
}
