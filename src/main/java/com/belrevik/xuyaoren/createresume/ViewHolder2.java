package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder2 {

    final TrainExpAdapter adapter;
    TextView nameView;
    ImageView iconView;

    ViewHolder2(TrainExpAdapter adapter) {
	this.adapter = adapter;
    }
}
