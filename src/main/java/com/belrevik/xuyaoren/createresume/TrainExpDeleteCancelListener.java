/*
 * Closes its dialog by cancelling it when pressed; the button index is ignored and nothing else
 * changes.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class TrainExpDeleteCancelListener implements DialogInterface.OnClickListener {

    final TrainExpItemClickListener parent;

    TrainExpDeleteCancelListener(TrainExpItemClickListener parent) {
	this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
    }
}
