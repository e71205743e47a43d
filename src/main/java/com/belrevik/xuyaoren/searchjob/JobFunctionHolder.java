/*
 * Holds one row's label so recycled job function rows skip findViewById.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

class JobFunctionHolder {
	final JobFunctionAdapter adapter;
	TextView label;

	JobFunctionHolder(JobFunctionAdapter adapter) {
		this.adapter = adapter;
	}
}
