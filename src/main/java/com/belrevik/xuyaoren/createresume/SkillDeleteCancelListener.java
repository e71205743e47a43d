/*
 * Dialog button handler that only cancels the skill delete-confirmation dialog; no request is
 * sent.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class SkillDeleteCancelListener implements DialogInterface.OnClickListener {

    final SkillItemClickListener parent;

    SkillDeleteCancelListener(SkillItemClickListener skillitemclicklistener) {
        parent = skillitemclicklistener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
