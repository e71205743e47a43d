package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

/**
 * On confirm, runs parent.list.removeTask on a new thread so its work stays off the UI thread.
 */
class TrainExpDeleteConfirmListener implements DialogInterface.OnClickListener {

    final TrainExpItemClickListener parent;

    TrainExpDeleteConfirmListener(TrainExpItemClickListener parent) {
	this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
	// Each click starts another thread on the same Runnable instance.
	new Thread(parent.list.removeTask).start();
    }
}
