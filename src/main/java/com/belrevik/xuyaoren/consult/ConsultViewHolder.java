/*
 * Caches a row's four TextViews so ConsultAdapter can skip findViewById on recycled rows.
 */
package com.belrevik.xuyaoren.consult;

import android.widget.TextView;

class ConsultViewHolder {
	final ConsultAdapter adapter;
	ConsultViewHolder(ConsultAdapter adapter){
		this.adapter=adapter;
	}
	TextView title,label,date, reply;
}
