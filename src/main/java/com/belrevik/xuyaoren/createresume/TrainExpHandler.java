/*
 * Reports background results for the TrainExp screen on its looper thread. Message 0 shows a
 * network failure. Message 1 switches on exp.saveResult, which the sender must set beforehand.
 * Both cases close loadingDialog if it is showing, and exceptions are printed and swallowed.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TrainExpHandler extends Handler {

    final TrainExp exp;

    TrainExpHandler(TrainExp trainexp) {
        super();
        exp = trainexp;
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    Toast.makeText(TrainExp.activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E", Toast.LENGTH_SHORT)
                            .show();
                    if (exp.loadingDialog.isShowing()) {
                        exp.loadingDialog.cancel();
                    }
                    break;

                case 1:
                    // Only saveResult 1 and 2 are handled; any other value only closes the dialog.
                    switch (exp.saveResult) {
                        case 2:
                            Toast.makeText(TrainExp.activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT)
                                    .show();
                            break;

                        case 1:
                            // Success stores numResume under the same "purposenumresume" key that
                            // the Purpose and Skill handlers write, then closes the screen.
                            android.content.SharedPreferences.Editor editor = exp.getSharedPreferences("numresume", Context.MODE_PRIVATE).edit();
                            editor.putString("purposenumresume", exp.numResume);
                            editor.commit();
                            Toast.makeText(TrainExp.activity, "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                            exp.finish();
                            break;
                    }
                    if (exp.loadingDialog.isShowing()) {
                        exp.loadingDialog.cancel();
                    }
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
