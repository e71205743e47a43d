/*
 * Handles the OK button of the certificate delete confirmation: confirming starts the list
 * activity's delete runnable on a new background thread.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * 点击"确定"后确定删除。
 */
class CertExpDeleteListener implements DialogInterface.OnClickListener {

    final CertExpItemClickListener parent;

    CertExpDeleteListener(final CertExpItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        new Thread(this.parent.activity.deleteRunnable).start();
    }
}
