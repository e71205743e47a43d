/*
 * Handles the choice made in the option dialog of the row at position. Choice 0 asks for
 * confirmation in a second dialog whose confirm and cancel listeners receive this object. Choice 1
 * opens EduExp prefilled with that entry's stored fields.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeEducationEntry;

class EduItemClickListener implements DialogInterface.OnClickListener {

	final EduExpList eduExpList;
	/**
	 * Labels of the option dialog; the chosen label becomes the title of the confirmation dialog.
	 */
	private final String[] items;
	/**
	 * Index into eduExpList.items, fixed when the dialog was built; if items changes before the
	 * click, it can refer to a different entry.
	 */
	private final int position;

	EduItemClickListener(EduExpList eduexplist, String[] dialogItems, int i) {
		eduExpList = eduexplist;
		items = dialogItems;
		position = i;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: {
			new AlertDialog.Builder(EduExpList.instance).setTitle(items[which]).setNegativeButton("取消", new EduExpDeleteCancelListener(this))
					.setPositiveButton("确定", new EduExpDeleteConfirmListener(this)).show();
			break;
		}
		case 1: {
			Intent intent = new Intent(EduExpList.instance, EduExp.class);
			intent.putExtra("id", ((ResumeEducationEntry) eduExpList.items.get(position)).getId());
			// eid is taken from the list screen's own launching intent, not from the entry, so
			// EduExp receives the same eid the list was opened with.
			intent.putExtra("eid", eduExpList.getIntent().getStringExtra("eid"));
			intent.putExtra("sdate", ((ResumeEducationEntry) eduExpList.items.get(position)).getStartDate());
			intent.putExtra("edate", ((ResumeEducationEntry) eduExpList.items.get(position)).getEndDate());
			intent.putExtra("name", ((ResumeEducationEntry) eduExpList.items.get(position)).getName());
			intent.putExtra("specialty", ((ResumeEducationEntry) eduExpList.items.get(position)).getSpecialty());
			intent.putExtra("title", ((ResumeEducationEntry) eduExpList.items.get(position)).getTitle());
			intent.putExtra("content", ((ResumeEducationEntry) eduExpList.items.get(position)).getContent());
			eduExpList.startActivity(intent);
			break;
		}
		default:
			break;
		}
	}
}
