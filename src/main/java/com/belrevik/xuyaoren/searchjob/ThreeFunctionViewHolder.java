/*
 * Caches a ThreeFunctionAdapter row's TextView in the view tag, so recycled rows skip
 * findViewById.
 */
package com.belrevik.xuyaoren.searchjob;

import android.widget.TextView;

//功能列表项视图缓存
class ThreeFunctionViewHolder {
	final ThreeFunctionAdapter adapter;
	TextView label;

	ThreeFunctionViewHolder(ThreeFunctionAdapter threeFunctionAdapter) {
		adapter = threeFunctionAdapter;
	}
}
