/*
 * Dialog button handler that only cancels its dialog, keeping a reference to the owning SkillList.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.DialogInterface;

class SkillListCancelListener implements DialogInterface.OnClickListener {

    final SkillList list;

    SkillListCancelListener(SkillList skilllist) {
        list = skilllist;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
