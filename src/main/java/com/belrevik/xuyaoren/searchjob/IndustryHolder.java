/*
 * Keeps a row's label view so recycled rows skip findViewById.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

class IndustryHolder {
	final IndustryAdapter adapter;
	TextView label;

	IndustryHolder(IndustryAdapter adapter) {
		this.adapter = adapter;
	}
}
