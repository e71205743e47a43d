/*
 * Shows the outcome of background work for the Skill screen on its looper thread. Message 0
 * reports a network failure. Message 1 acts on skill.saveResult, which the sender must set first.
 * Both cases close loadingDialog when it is showing, and exceptions are printed and ignored.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SkillHandler extends Handler {

    final Skill skill;

    SkillHandler(Skill skill) {
        super();
        this.skill = skill;
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    Toast.makeText(Skill.activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E", Toast.LENGTH_SHORT)
                            .show();
                    if (skill.loadingDialog.isShowing()) {
                        skill.loadingDialog.cancel();
                    }
                    break;

                case 1:
                    // Only saveResult 1 and 2 give feedback; other values just close the dialog.
                    switch (skill.saveResult) {
                        case 2:
                            Toast.makeText(Skill.activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT)
                                    .show();
                            break;

                        case 1:
                            // The count goes under the shared "purposenumresume" key, overwriting
                            // whatever Purpose or TrainExp stored there.
                            android.content.SharedPreferences.Editor editor = skill.getSharedPreferences("numresume", Context.MODE_PRIVATE).edit();
                            editor.putString("purposenumresume", skill.numResume);
                            editor.commit();
                            Toast.makeText(Skill.activity, "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                            // Clears the "user_skill" and "user_ing" preference files so the next
                            // skill form starts empty; this happens only after a successful save.
                            skill.getSharedPreferences("user_skill", Context.MODE_PRIVATE).edit().clear().commit();
                            skill.getSharedPreferences("user_ing", Context.MODE_PRIVATE).edit().clear().commit();
                            skill.finish();
                            break;
                    }
                    if (skill.loadingDialog.isShowing()) {
                        skill.loadingDialog.cancel();
                    }
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
