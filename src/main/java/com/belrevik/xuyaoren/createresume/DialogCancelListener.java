package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class DialogCancelListener implements
	android.content.DialogInterface.OnClickListener {

    final TrainExpList list;

    DialogCancelListener(TrainExpList trainExpList) {
	this.list = trainExpList;
    }

    public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
    }
}
