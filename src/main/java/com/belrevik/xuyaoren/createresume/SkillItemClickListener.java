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
                (new android.app.AlertDialog.Builder(SkillList.activity)).setTitle(labels[which]).setNegativeButton("\u53D6\u6D88", new SkillDeleteCancelListener(this)).setPositiveButton("\u786E\u5B9A", new SkillDeleteConfirmListener(this)).show();
                return;

            case 1:
                Intent intent1 = new Intent(SkillList.activity, Skill.class);
                intent1.putExtra("id", ((ResumeSkillInfo) list.skills.get(position)).getId());
                intent1.putExtra("eid", list.getIntent().getStringExtra("eid"));
                intent1.putExtra("skilltype", ((ResumeSkillInfo) list.skills.get(position)).getLevel());
                intent1.putExtra("ing", ((ResumeSkillInfo) list.skills.get(position)).getDescription());
                intent1.putExtra("name", ((ResumeSkillInfo) list.skills.get(position)).getSkillName());
                intent1.putExtra("longtime", ((ResumeSkillInfo) list.skills.get(position)).getDuration());
                list.startActivity(intent1);
                return;

            default:
                return;
        }
    }
}
