/*
 * Handles a pick from the options dialog built for one row of TrainExpList, where which is the
 * index of the chosen option. Index 0 opens a confirmation dialog titled with that option's text,
 * wired to the delete confirm and cancel listeners. Index 1 starts TrainExp prefilled from the
 * ResumeSection at position. Any other index does nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeSection;

class TrainExpItemClickListener implements
	android.content.DialogInterface.OnClickListener {

    final TrainExpList list;
    private final String[] items;
    /**
     * Index into list.items taken when the dialog was built. list.items is read again at click
     * time, so it must still hold the same entry then.
     */
    private final int position;

    TrainExpItemClickListener(TrainExpList trainExpList,
	    String[] items, int position) {
	this.list = trainExpList;
	this.items = items;
	this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
	switch (which) {
	case 0:
	    // Deletion is deferred to the confirm listener, so picking option 0 alone removes nothing.
	    new AlertDialog.Builder(TrainExpList.activity)
		    .setTitle(this.items[which])
		    .setNegativeButton("取消", new TrainExpDeleteCancelListener(this))
		    .setPositiveButton("确定", new TrainExpDeleteConfirmListener(this))
		    .show();
	    break;
	case 1:
	    Intent intent = new Intent(TrainExpList.activity, TrainExp.class);
	    // Passing the section id makes SaveTrainingTask include an id field, so the save targets
	    // this existing entry.
	    intent.putExtra("id",
		    ((ResumeSection) list.items.get(this.position))
			    .getSectionId());
	    // Forwards this list's own eid so the edit screen saves under the same resume.
	    intent.putExtra("eid", list.getIntent().getStringExtra("eid"));
	    intent.putExtra("sdate",
		    ((ResumeSection) list.items.get(this.position))
			    .getStartDate());
	    intent.putExtra("edate",
		    ((ResumeSection) list.items.get(this.position))
			    .getEndDate());
	    intent.putExtra("name",
		    ((ResumeSection) list.items.get(this.position))
			    .getName());

	    intent.putExtra("title",
		    ((ResumeSection) list.items.get(this.position))
			    .getTitle());
	    intent.putExtra("content",
		    ((ResumeSection) list.items.get(this.position))
			    .getContent());
	    list.startActivity(intent);
	    break;
	}
    }
}
