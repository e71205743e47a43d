/*
 * Caches the two views found in one category row, so CategoryAdapter.getView can refill a recycled
 * row without searching it again.
 */
package com.belrevik.xuyaoren.news;

import android.widget.LinearLayout;
import android.widget.TextView;

class CategoryViewHolder {

	LinearLayout layout;
	TextView titleView;
	final CategoryAdapter adapter;

	CategoryViewHolder(CategoryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
