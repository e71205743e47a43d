/*
 * Click listener that asks the owning JobMapShow to start locating, whatever view it is attached
 * to.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;

class JobMapClickListener implements View.OnClickListener {
	final JobMapShow owner;

	JobMapClickListener(JobMapShow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.startLocating();
	}

}
