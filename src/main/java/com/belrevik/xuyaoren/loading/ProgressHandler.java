package com.belrevik.xuyaoren.loading;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ProgressHandler extends Handler {
    final LoadingActivity activity;

    ProgressHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            // what=0 sets the bar maximum from totalSize and should arrive before any what=1
            // message.
            case 0:
                Log.e("LoadingActivity", "一共:" + activity.totalSize);
                activity.progressBar.setMax(activity.totalSize);
                break;
            case 1:
                int currentRead = (Integer) msg.obj;
                Log.e("LoadingActivity", "已下载:" + currentRead);
                activity.progressBar.setProgress(currentRead);
                // Integer division truncates, e.g. 499 of 1000 gives 49. The product is taken in
                // long so large downloads do not overflow. The switch to Loading happens only when
                // the result is exactly 100.
                int progress = (int) (currentRead * 100L / activity.totalSize);
                activity.progressText.setText("已下载：" + progress + "%");
                if(progress == 100) {
                    activity.startActivity(new Intent(LoadingActivity.instance, Loading.class));
                    activity.finish();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
