/*
 * Handles the option picked in a dialog shown for one project entry of ProjectExpList. Option 0
 * opens a confirmation dialog whose positive button starts the list's delete task. Option 1 opens
 * the ProjectExp editor, prefilled from the entry at the stored position. Any other option does
 * nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeProjectEntry;

class ProjectExpItemClickListener implements DialogInterface.OnClickListener {

    final ProjectExpList list;
    /**
     * labels supplies the confirmation dialog's title, indexed by the chosen option.
     */
    private final String labels[];
    private final int position;

    ProjectExpItemClickListener(ProjectExpList projectExpList, String options[], int i) {
        list = projectExpList;
        labels = options;
        position = i;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The delete path sends list.selectedId, not position, so that field must already
                // match the entry chosen here.
                new AlertDialog.Builder(ProjectExpList.activity).setTitle(labels[which]).setNegativeButton("\u53D6\u6D88", new ProjectExpDeleteCancelListener(this)).setPositiveButton("\u786E\u5B9A", new ProjectExpDeleteConfirmListener(this)).show();
                return;

            case 1:
                Intent intent = new Intent(ProjectExpList.activity, ProjectExp.class);
                intent.putExtra("id", ((ResumeProjectEntry) list.items.get(position)).getId());
                // eid is passed on unchanged from the intent that launched the list.
                intent.putExtra("eid", list.getIntent().getStringExtra("eid"));
                intent.putExtra("sdate", ((ResumeProjectEntry) list.items.get(position)).getStartDate());
                intent.putExtra("edate", ((ResumeProjectEntry) list.items.get(position)).getEndDate());
                intent.putExtra("name", ((ResumeProjectEntry) list.items.get(position)).getName());
                intent.putExtra("sys", ((ResumeProjectEntry) list.items.get(position)).getSystem());
                intent.putExtra("title", ((ResumeProjectEntry) list.items.get(position)).getTitle());
                intent.putExtra("content", ((ResumeProjectEntry) list.items.get(position)).getContent());
                list.startActivity(intent);
                return;

            default:
                return;
        }
    }
}
