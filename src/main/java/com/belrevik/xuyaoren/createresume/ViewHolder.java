package com.belrevik.xuyaoren.createresume;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final OtherExpListAdapter adapter;
	ViewHolder(OtherExpListAdapter otherexplistadapter){
		super();
		adapter=otherexplistadapter;
	}
	ImageView deleteView;
	TextView titleView;
}
