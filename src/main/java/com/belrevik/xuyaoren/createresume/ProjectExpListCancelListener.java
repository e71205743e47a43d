/*
 * Dialog button handler that only cancels the dialog it is attached to, keeping a reference to the
 * owning ProjectExpList.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ProjectExpListCancelListener implements DialogInterface.OnClickListener {

    final ProjectExpList list;

    ProjectExpListCancelListener(ProjectExpList projectExpList) {
        list = projectExpList;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
