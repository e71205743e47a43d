/*
 * A touch closes JobSearch's filter popup if it is showing and nulls the field; returning false
 * lets the touch continue to the view.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissListener implements View.OnTouchListener {
	final JobSearch search;
	
	PopupDismissListener(JobSearch search) {
		this.search = search;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(search.filterPopup != null && search.filterPopup.isShowing()) {
			search.filterPopup.dismiss();
			search.filterPopup = null;
		}
		return false;
	}

}
