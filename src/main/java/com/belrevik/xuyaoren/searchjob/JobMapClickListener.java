package com.belrevik.xuyaoren.searchjob;

import android.view.View;

class JobMapClickListener implements View.OnClickListener {
	final JobMapShow owner;

	JobMapClickListener(JobMapShow that) {
		owner = that;
	}

	@Override
	public void onClick(View view) {
		owner.startLocating();
	}

}
