/*
 * Caches a skill row's four text views between reuses of the same view.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

class SkillHolder {
 
	final SkillAdapter owner;
	TextView levelView, nameView, categoryView, durationView;
	
	SkillHolder(SkillAdapter adapter){
		owner=adapter;
	}

}
