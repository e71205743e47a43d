/*
 * Caches the four TextViews of one message row so getView can rebind it without lookups.
 */
package com.belrevik.xuyaoren.liuyan;

import android.widget.TextView;

class LiuYanViewHolder {
	final LiuYanAdapter adapter;

	TextView dateView;
	TextView contentView;
	TextView titleView;
	TextView statusView;

	LiuYanViewHolder(LiuYanAdapter adapter) {
		this.adapter = adapter;
	}
}
