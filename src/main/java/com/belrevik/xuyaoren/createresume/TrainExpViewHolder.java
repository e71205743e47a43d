package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the name text and icon views of one TrainExpAdapter row so they need not be looked up
 * again.
 */
class TrainExpViewHolder {

    final TrainExpAdapter adapter;
    TextView nameView;
    ImageView iconView;

    TrainExpViewHolder(TrainExpAdapter adapter) {
	this.adapter = adapter;
    }
}
