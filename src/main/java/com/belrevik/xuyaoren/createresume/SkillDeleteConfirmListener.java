/*
 * Dialog button handler that starts SkillList's removeTask on a new thread once the user confirms,
 * keeping the delete request off the UI thread.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class SkillDeleteConfirmListener implements DialogInterface.OnClickListener {

    final SkillItemClickListener parent;

    SkillDeleteConfirmListener(SkillItemClickListener skillitemclicklistener) {
        parent = skillitemclicklistener;
    }

    public void onClick(DialogInterface dialog, int which) {
        Thread thread = new Thread(parent.list.removeTask);
        thread.start();
    }
}
