/*
 * Closes its dialog by cancelling it; the list and the pressed button are not consulted.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class TrainExpListCancelListener implements
	android.content.DialogInterface.OnClickListener {

    final TrainExpList list;

    TrainExpListCancelListener(TrainExpList trainExpList) {
	this.list = trainExpList;
    }

    public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
    }
}
