package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {

    final TrainExpItemClickListener parent;

    ConfirmClickListener2(TrainExpItemClickListener parent) {
	this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
	new Thread(parent.list.removeTask).start();
    }
}
