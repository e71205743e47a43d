/*
 * Caches a name/value row's two text views for reuse through the tag.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

class NameValueHolder {
 
	final NameValueAdapter owner;
	TextView nameView ,valueView;
	
	NameValueHolder(NameValueAdapter adapter){
		owner=adapter;
	}
}
