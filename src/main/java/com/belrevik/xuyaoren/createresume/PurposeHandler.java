/*
 * Turns background results for the Purpose screen into UI feedback on the thread whose looper was
 * current when it was built. Message 0 reports a network failure, 3 fills the form through
 * fillFromIntention, and 1 acts on activity.saveResult. Each branch closes loadingDialog if it is
 * still showing. The background code must set saveResult before sending message 1, because this
 * handler only reads the field. Any exception is printed and swallowed, so a failing branch can
 * leave the dialog open.
 */
package com.belrevik.xuyaoren.createresume;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belrevik.xuyaoren.resume.ResumeCenter;

class PurposeHandler extends Handler {

    final Purpose activity;

    PurposeHandler(Purpose purpose) {
        super();
        activity = purpose;
    }

    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    Toast.makeText(Purpose.activity, "\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u540E", Toast.LENGTH_SHORT).show();
                    if (activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.cancel();
                    }
                    break;

                case 3:
                    activity.fillFromIntention();
                    if (activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.cancel();
                    }
                    break;

                case 1:
                    // Only saveResult values 1 to 4 give feedback; any other value just closes the
                    // dialog below.
                    switch (activity.saveResult) {
                        case 1:
                            // On success, numResume is stored under "purposenumresume" in the
                            // "numresume" preferences, the same key the Skill and TrainExp
                            // handlers write.
                            android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("numresume", Context.MODE_PRIVATE).edit();
                            editor.putString("purposenumresume", activity.numResume);
                            editor.commit();
                            Toast.makeText(Purpose.activity, "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                            SharedPreferences industryInfo = activity.getSharedPreferences("industry", Context.MODE_PRIVATE);
                            SharedPreferences functionInfo = activity.getSharedPreferences("function", Context.MODE_PRIVATE);
                            SharedPreferences cityInfo = activity.getSharedPreferences("city", Context.MODE_PRIVATE);
                            SharedPreferences salaryInfo = activity.getSharedPreferences("user_salary", Context.MODE_PRIVATE);
                            SharedPreferences typeInfo = activity.getSharedPreferences("user_type", Context.MODE_PRIVATE);
                            SharedPreferences reportInfo = activity.getSharedPreferences("user_report", Context.MODE_PRIVATE);
                            // The six form preference files are emptied only after a successful
                            // save, so a failed save keeps the user's choices. commit writes each
                            // one synchronously.
                            industryInfo.edit().clear().commit();
                            functionInfo.edit().clear().commit();
                            cityInfo.edit().clear().commit();
                            salaryInfo.edit().clear().commit();
                            typeInfo.edit().clear().commit();
                            reportInfo.edit().clear().commit();
                            // With a recordId the screen just closes; without one it also opens
                            // ResumeCenter. finish only requests closing, so startActivity can
                            // still be called afterwards.
                            if (activity.recordId != null) {
                                System.err.println("\u54C8\u54C8\u54C8\u54C8");
                                activity.finish();
                            } else {
                                activity.finish();
                                activity.startActivity(new Intent(Purpose.activity,
                                        ResumeCenter.class));
                            }
                            break;

                        case 2:
                            Toast.makeText(Purpose.activity, "\u4FDD\u5B58\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                            break;

                        case 3:
                            Toast.makeText(Purpose.activity, "\u4FE1\u606F\u586B\u5199\u4E0D\u5B8C\u6574\uFF0C\u8BF7\u6B63\u786E\u586B\u5199",
                                    Toast.LENGTH_SHORT).show();
                            break;

                        case 4:
                            Toast.makeText(Purpose.activity,
                                    "\u5BF9\u4E0D\u8D77\uFF0C\u60A8\u7684\u7B80\u5386\u6570\u5DF2\u8D85\u8FC7\u7CFB\u7EDF\u8BBE\u7F6E"
                                    , Toast.LENGTH_SHORT).show();
                            break;
                    }
                    // Runs after every saveResult case, including success, where the activity is
                    // already finishing.
                    if (activity.loadingDialog.isShowing()) {

                        activity.loadingDialog.cancel();
                    }
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
