/*
 * Caches the four TextViews of one resume row so that a recycled row skips findViewById.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.widget.TextView;

class ResumeViewHolder{

	final ResumeAdapter adapter;
	
	ResumeViewHolder(ResumeAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView nameView;
	TextView positionView;
	TextView salaryView;
	TextView dateView;
	
	
}
