/*
 * Handles the Cancel button of the certificate delete confirmation; it only cancels the dialog, so
 * no delete request is started.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * 点击"取消"后关闭对话框的监听器。
 */
class CertExpDialogCancelListener implements DialogInterface.OnClickListener {

    final CertExpItemClickListener parent;

    CertExpDialogCancelListener(final CertExpItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

}
