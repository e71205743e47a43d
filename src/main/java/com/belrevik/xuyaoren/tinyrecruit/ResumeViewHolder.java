/*
 * Pairs a title text view with the adapter given at construction.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.widget.TextView;

class ResumeViewHolder
{
	/**
	 * Left null by the constructor.
	 */
	TextView titleView;
	
	final ResumeAdapter adapter;
	
	ResumeViewHolder(final ResumeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
