package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {

    final TrainExpItemClickListener parent;

    CancelClickListener2(TrainExpItemClickListener parent) {
	this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
	dialog.cancel();
    }
}
