/*
 * Handles the Cancel button of a dialog opened by the work-experience list; it cancels the dialog
 * and does nothing else.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * 点击"取消"后关闭对话框的监听器。
 */
class WorkExpListCancelListener implements DialogInterface.OnClickListener {

    final WorkExpList list;

    WorkExpListCancelListener(final WorkExpList list) {
        this.list = list;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

}
