/*
 * Holds one education row's text views so getView skips findViewById on reuse.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

class EducationHolder {
 
	final EducationAdapter owner;
	TextView periodView, schoolView, majorView, degreeView, descView;
	
	EducationHolder(EducationAdapter adapter){
		owner=adapter;
	}

}
