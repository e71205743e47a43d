/*
 * Keeps a project row's five text views so recycled rows skip findViewById.
 */
package com.belrevik.xuyaoren.adapter;

import android.widget.TextView;

class ProjectHolder {

	final ProjectAdapter owner;
	TextView periodView,nameView,roleView,descView,systemView;
	
	ProjectHolder(ProjectAdapter adapter){
		owner=adapter;
	}

}
