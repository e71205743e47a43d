/*
 * Opens ShakeActivity from JobSearch, then dismisses JobSearch's filter popup so it is not still
 * showing when the user returns.
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Intent;
import android.view.View;

class ShakeOnClickListener implements View.OnClickListener {
	
	final JobSearch activity;
	
	ShakeOnClickListener(JobSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(JobSearch.instance, ShakeActivity.class);
		activity.startActivity(intent);
		activity.filterPopup.dismiss();
	}

}
