/*
 * Updates SkillList's UI from background results. Message 0 is a network failure, 1 a finished
 * load, 2 a missing résumé, and 4 the outcome of a delete stored in list.deleteResult. Every case
 * except 4 closes loadingDialog when it is showing, and exceptions are printed and ignored.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SkillListHandler extends Handler {

    final SkillList list;

    SkillListHandler(SkillList skilllist) {
        super();
        list = skilllist;
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    Toast.makeText(SkillList.activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT)
                            .show();
                    if (list.loadingDialog.isShowing()) {
                        list.loadingDialog.cancel();
                    }
                    break;

                case 1:
                    // A new adapter is attached rather than the old one being notified, so the
                    // view rereads skills from the start.
                    list.listView.setAdapter(new SkillListAdapter(list));
                    if (list.loadingDialog.isShowing()) {
                        list.loadingDialog.cancel();
                    }
                    break;

                case 2:
                    Toast.makeText(SkillList.activity, "\u6CA1\u6709\u67E5\u5230\u8BE5\u7B80\u5386", Toast.LENGTH_SHORT)
                            .show();
                    if (list.loadingDialog.isShowing()) {
                        list.loadingDialog.cancel();
                    }
                    break;

                case 4:
                    // deleteResult 1 reloads by running loadTask on a new thread, whose result
                    // comes back through this handler; 2 and 3 show toasts, and other values do
                    // nothing.
                    switch (list.deleteResult) {
                        case 1:
                            Thread thread = new Thread(list.loadTask);
                            thread.start();
                            break;

                        case 2:
                            Toast.makeText(SkillList.activity, "\u5220\u9664\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT)
                                    .show();
                            break;

                        case 3:
                            Toast.makeText(SkillList.activity, "\u53C2\u6570\u9519\u8BEF\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                    }
                    break;

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
