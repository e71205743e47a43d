/*
 * Handles a choice from a row's option list. Choice 0 opens a confirmation dialog titled with that
 * option's text, and its OK button starts the activity's delete task. Choice 1 opens
 * CompanyActivity for the row's uid.
 */
package com.belrevik.xuyaoren.center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.cominfo.CompanyActivity;

class BeBrowseItemClickListener implements DialogInterface.OnClickListener {

	final BeBrowseActivity activity;
	
	private final String[] items;
	private final int position;

	BeBrowseItemClickListener(BeBrowseActivity activity, String[] items, int position) {
		this.activity = activity;
		this.items = items;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			new AlertDialog.Builder(
					BeBrowseActivity.instance)
					.setTitle(items[which])
					.setNegativeButton(
							"取消", 
							new BeBrowseItemCancelListener(this))
					.setPositiveButton(
							"确定", 
							new BeBrowseItemConfirmListener(this))
					.show();
			break;
		case 1:
			Intent intent = new Intent(BeBrowseActivity.instance, CompanyActivity.class);
			// position runs one ahead of the items index, so position 1 reads items[0]; the uid
			// travels as the "uid" extra.
			intent.putExtra("uid", ((BeBrowseItem)this.activity.items.get(this.position - 1)).getUid());
			this.activity.startActivity(intent);
			break;
		}
	}

}
