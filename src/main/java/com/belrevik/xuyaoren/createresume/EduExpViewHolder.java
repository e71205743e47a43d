/*
 * Caches one row's title and image views for EduExpAdapter, next to the adapter that created the
 * holder.
 */
package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class EduExpViewHolder {
	TextView title;
	ImageView image;
	final EduExpAdapter adapter;

	EduExpViewHolder(EduExpAdapter eduexpadapter) {
		adapter = eduexpadapter;
	}
}
