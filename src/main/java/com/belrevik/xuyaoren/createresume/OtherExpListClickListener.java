/*
 * Handles a choice from an item's option dialog on the other-experience list, for the row fixed at
 * construction by position. Choice 0 opens a confirmation dialog, titled with the chosen option
 * text, before deleting. Choice 1 opens OtherExp for editing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeLinkEntry;

class OtherExpListClickListener implements DialogInterface.OnClickListener {
	private final String[] items;

	private final int position;

	final OtherExpList otherExpList;

	OtherExpListClickListener(OtherExpList otherexplist, String[] strings,
			int itemPosition) {
		super();
		otherExpList = otherexplist;
		items = strings;
		position = itemPosition;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		default:
			return;
		case 0:
			new AlertDialog.Builder(OtherExpList.instance).setTitle(items[which])
			.setNegativeButton("取消", new OtherExpDeleteCancelListener(this))
			.setPositiveButton("确定", new OtherExpDeleteConfirmListener(this)).show();
			break;
		case 1:
			Intent localIntent = new Intent(OtherExpList.instance, OtherExp.class);
			
		    // The eid the list itself was started with is forwarded. The id, title and content let
		    // OtherExp prefill its form and send the id with its save.
		    String eid = otherExpList.getIntent().getStringExtra("eid");
			localIntent.putExtra("id", ((ResumeLinkEntry) otherExpList.items
					.get(this.position)).getId());
			localIntent.putExtra("eid", eid);
			
			localIntent.putExtra("title", ((ResumeLinkEntry) otherExpList.items.get(this.position)).getTitle());
			localIntent.putExtra("content", ((ResumeLinkEntry) otherExpList.items.get(this.position)).getContent());
			otherExpList.startActivity(localIntent);
		}
	}
}
