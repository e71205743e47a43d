/*
 * Dialog button handler that runs ProjectExpList's deleteTask on a new thread when the user
 * confirms, keeping the network delete off the UI thread.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ProjectExpDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ProjectExpItemClickListener parent;

    ProjectExpDeleteConfirmListener(ProjectExpItemClickListener projectexpitemclicklistener) {
        parent = projectexpitemclicklistener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Each confirmation starts a new thread with the same Runnable instance.
        Thread thread = new Thread(parent.list.deleteTask);
        thread.start();
    }
}
