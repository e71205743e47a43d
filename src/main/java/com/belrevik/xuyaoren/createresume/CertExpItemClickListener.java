/*
 * Handles the choice made in a certificate item's option dialog. Choice 0 opens a second
 * confirmation dialog. That dialog's cancel and delete listeners keep a reference back to this
 * object so they can reach the list activity. Choice 1 copies the selected record's fields into an
 * intent and opens the CertExp editor. Any other choice does nothing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 点击任何列表项时，调出对话框来确认是否修改或删除。这个DialogInterface.OnClickListener是该对话框
 * 的监听器。
 */
class CertExpItemClickListener implements DialogInterface.OnClickListener {

    final CertExpList activity;

    /**
     * 选项。
     */
    private final String options[];

    /**
     * 选中项目的位置。
     */
    private final int position;

    CertExpItemClickListener(final CertExpList activity, final String options[], final int position) {
        this.activity = activity;
        this.options = options;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0: // 删除
                // The confirmation title reuses options[0], so the delete option's label doubles
                // as the question.
                final AlertDialog.Builder builder = new AlertDialog.Builder(CertExpList.instance)
                        .setTitle(this.options[0])
                        .setNegativeButton("取消", new CertExpDialogCancelListener(this))
                        .setPositiveButton("确定", new CertExpDeleteListener(this));
                builder.show();
                break;

            case 1: // 修改
                final Intent intent = new Intent(CertExpList.instance, CertExp.class);
                // Passing the record id makes CertExpSaveTask send it, so the save updates this
                // record instead of creating one.
                intent.putExtra("id", this.activity.items.get(this.position).getId());
                // eid is forwarded unchanged from the intent that opened the list.
                intent.putExtra("eid", this.activity.getIntent().getStringExtra("eid"));
                intent.putExtra("sdate", this.activity.items.get(this.position).getStartDate());
                intent.putExtra("edate", this.activity.items.get(this.position).getEndDate());
                intent.putExtra("name",this.activity.items.get(position).getName());
                intent.putExtra("title", this.activity.items.get(this.position).getTitle());
                intent.putExtra("content", this.activity.items.get(this.position).getContent());
                this.activity.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
