/*
 * Handles the option picked for one skill row of SkillList. Option 0 asks for confirmation, and
 * its positive button starts the list's removeTask. Option 1 opens the Skill editor with the row's
 * fields and the list's eid. Other options are ignored.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrevik.xuyaoren.resume.ResumeSkillInfo;

class SkillItemClickListener implements DialogInterface.OnClickListener {

    final SkillList list;
    private final String labels[];
    private final int position;

    SkillItemClickListener(SkillList skilllist, String options[], int i) {
        list = skilllist;
        labels = options;
        position = i;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Deletion relies on list.selectedSkill, not on position, so that field must
                // already name this row.
                new AlertDialog.Builder(SkillList.activity).setTitle(labels[which]).setNegativeButton("\u53D6\u6D88", new SkillDeleteCancelListener(this)).setPositiveButton("\u786E\u5B9A", new SkillDeleteConfirmListener(this)).show();
                return;

            case 1:
                Intent intent = new Intent(SkillList.activity, Skill.class);
                // Every extra is read from skills at the stored position, so the list must not
                // have changed since the dialog opened.
                intent.putExtra("id", ((ResumeSkillInfo) list.skills.get(position)).getId());
                intent.putExtra("eid", list.getIntent().getStringExtra("eid"));
                intent.putExtra("skilltype", ((ResumeSkillInfo) list.skills.get(position)).getLevel());
                intent.putExtra("ing", ((ResumeSkillInfo) list.skills.get(position)).getDescription());
                intent.putExtra("name", ((ResumeSkillInfo) list.skills.get(position)).getSkillName());
                intent.putExtra("longtime", ((ResumeSkillInfo) list.skills.get(position)).getDuration());
                list.startActivity(intent);
                return;

            default:
                return;
        }
    }
}
