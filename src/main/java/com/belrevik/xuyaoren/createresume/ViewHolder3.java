package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder3 {
	TextView title;
	ImageView image;
	final EduExpAdapter adapter;

	ViewHolder3(EduExpAdapter eduexpadapter) {
		adapter = eduexpadapter;
	}
}
