/*
 * Handles the choice made in a work-experience item's option dialog. Choice 0 opens a confirmation
 * dialog whose cancel and delete listeners hold a reference back here to reach the list. Choice 1
 * copies the selected record into an intent and opens the WorkExp editor. Other choices do
 * nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 点击任何列表项时，调出对话框来确认是否修改或删除。这个DialogInterface.OnClickListener是该对话框
 * 的监听器。
 */
class WorkExpItemClickListener implements DialogInterface.OnClickListener {

    final WorkExpList list;

    /**
     * 选项。
     */
    private final String options[];

    /**
     * 选中项目的位置。
     */
    private final int position;

    WorkExpItemClickListener(final WorkExpList list, final String options[], final int position) {
        this.list = list;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0: // 删除
                // The dialog is built on list.activity, and its title is the label of the chosen
                // option, which is options[0] here.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.list.activity).setTitle(this.options[which])
                        .setNegativeButton("取消", new WorkExpDialogCancelListener(this))
                        .setPositiveButton("确定", new WorkExpDeleteListener(this));
                builder.show();
                break;

            case 1: // 修改
                final Intent intent = new Intent(this.list.activity, WorkExp.class);
                // The record id from getRecordId, not the row position, is what identifies the
                // entry to the editor.
                intent.putExtra("id", this.list.items.get(position).getRecordId());
                intent.putExtra("eid", this.list.getIntent().getStringExtra("eid"));
                intent.putExtra("sdate", this.list.items.get(position).getStartDate());
                intent.putExtra("edate", this.list.items.get(position).getEndDate());
                intent.putExtra("name", this.list.items.get(position).getName());
                // Unlike the certificate editor, this editor also receives the department field.
                intent.putExtra("department", this.list.items.get(position).getDepartment());
                intent.putExtra("title", this.list.items.get(position).getTitle());
                intent.putExtra("content", this.list.items.get(position).getContent());
                this.list.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
