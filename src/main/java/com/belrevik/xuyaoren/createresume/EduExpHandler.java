/*
 * Turns the result of a save on the EduExp screen into feedback for the user. Message 0 shows a
 * network toast. For message 1 with saveResult 1, numResume is stored under "purposenumresume" in
 * the "numresume" preferences, a toast is shown and the screen closes. For saveResult 2, a failure
 * toast is shown. Both messages close the loading dialog if it is showing.
 */
package com.belrevik.xuyaoren.createresume;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class EduExpHandler extends Handler {

    final EduExp activity;

    EduExpHandler(final EduExp activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        try {
            switch (msg.what) {
                case 0://异常
                    Toast.makeText(EduExp.instance, "网络异常，请稍后", Toast.LENGTH_SHORT).show();
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.cancel();
                    }
                    break;
                
                
                case 1://成功                    
                    // A saveResult other than 1 or 2 shows nothing, but the loading dialog below
                    // is still closed.
                    switch(this.activity.saveResult){
                    case 1:
                        SharedPreferences spf = this.activity.getSharedPreferences("numresume", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spf.edit();
                        editor.putString("purposenumresume", this.activity.numResume);                        
                        // commit writes synchronously before finish() runs, so the count is stored
                        // before the screen closes.
                        editor.commit();
                        Toast.makeText(EduExp.instance, "保存成功", Toast.LENGTH_SHORT).show();
                        this.activity.finish(); 
                        break;
                    case 2:
                        Toast.makeText(EduExp.instance, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.cancel();
                    }
                    break;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }
}
