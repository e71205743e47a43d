/*
 * Dialog button handler that only cancels the delete-confirmation dialog, leaving the selected
 * project entry untouched.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class ProjectExpDeleteCancelListener implements DialogInterface.OnClickListener {

    final ProjectExpItemClickListener parent;

    ProjectExpDeleteCancelListener(ProjectExpItemClickListener projectexpitemclicklistener) {
        parent = projectexpitemclicklistener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
