/*
 * Holds the four text views of one certificate row so a recycled row skips findViewById. owner is
 * the adapter that built it.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

/**
 * Caches one certificate row's text views and is stored as that row's tag.
 */
class CertHolder {
 
	final CertAdapter owner;
	TextView titleView,periodView,nameView,descView;
	
	CertHolder(CertAdapter adapter){
		owner=adapter;
	}

}
