/*
 * Handles the Cancel button of a dialog opened by the certificate list; it only cancels the dialog
 * and leaves the activity untouched.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * 点击"取消"后关闭对话框的监听器。
 */
class CertExpListCancelListener implements DialogInterface.OnClickListener {

    final CertExpList activity;

    CertExpListCancelListener(final CertExpList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

}
