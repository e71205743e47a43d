/*
 * Caches a news row's title and summary views, so NewsAdapter.getView can reuse the row.
 */
package com.belrevik.xuyaoren.news;

import android.widget.TextView;

class NewsViewHolder {

	TextView summaryView;
	TextView titleView;
	final NewsAdapter adapter;

	NewsViewHolder(NewsAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
