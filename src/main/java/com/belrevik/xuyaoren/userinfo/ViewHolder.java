/*
 * Caches a list row's TextView so that recycled rows skip findViewById.
 */
package com.belrevik.xuyaoren.userinfo;

import android.widget.TextView;

class ViewHolder {
	final UserInfoAdapter adapter;
	TextView titleView;
	
	ViewHolder(UserInfoAdapter adapter){
		this.adapter=adapter;
	}
}
