/*
 * Caches one grid cell's icon and label views so MenuAdapter can rebind them without looking them
 * up again.
 */
package com.belrevik.xuyaoren.phpyun;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	ImageView icon;
	TextView label;

	final MenuAdapter adapter;

	MenuViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
