/*
 * Handles the OK button of the work-experience delete confirmation; it starts the list's
 * removeTask on a new thread so the request runs off the UI thread.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * 点击"确定"后确定删除。
 */
class WorkExpDeleteListener implements DialogInterface.OnClickListener {

    final WorkExpItemClickListener parent;

    WorkExpDeleteListener(final WorkExpItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        new Thread(this.parent.list.removeTask).start();
    }
}
