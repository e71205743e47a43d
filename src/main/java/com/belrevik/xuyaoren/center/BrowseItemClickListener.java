/*
 * Handles a choice from a row's option list. Choice 0 opens a confirmation dialog titled with that
 * option's text, and its OK button starts the activity's job delete task. Choice 1 opens
 * JobContent for the row's job.
 */
package com.belrevik.xuyaoren.center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.searchjob.JobContent;

class BrowseItemClickListener implements DialogInterface.OnClickListener {

	final BrowseActivity activity;
	
	private final String[] items;
	private final int position;

	BrowseItemClickListener(BrowseActivity activity, String[] items, int position) {
		this.activity = activity;
		this.items = items;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			new AlertDialog.Builder(
					BrowseActivity.instance)
					.setTitle(items[which])
					.setNegativeButton(
							"取消", 
							new BrowseItemCancelListener(this))
					.setPositiveButton(
							"确定", 
							new BrowseItemConfirmListener(this))
					.show();
			break;
		case 1:
			Intent intent = new Intent(BrowseActivity.instance, JobContent.class);
			// position is one ahead of the items index, so position 1 reads items[0].
			intent.putExtra("id", ((BrowseItem)this.activity.items.get(this.position - 1)).getJobId());
			this.activity.startActivity(intent);
			break;
		}
	}

}
