/*
 * Receives the result codes that background tasks post and applies them to the certificate list
 * screen. Codes 0 and 2 show a toast and close the loading dialog. Code 1 installs a fresh adapter
 * over the reloaded items. Code 4 reads deleteResult, which the delete task sets before it posts.
 */
package com.belrevik.xuyaoren.createresume;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CertExpListHandler extends Handler {

    final CertExpList activity;

    CertExpListHandler(final CertExpList activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        try {
            switch (msg.what) {
                case 0://异常
                    Toast.makeText(CertExpList.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.cancel();
                    }
                    break;
                case 4:
                    switch(activity.deleteResult){
                    case 1:
                        // A successful delete starts loadRunnable on a new thread, so the list is
                        // fetched again rather than edited locally.
                        new Thread(activity.loadRunnable).start();
                        break;
                    case 2:
                        Toast.makeText(CertExpList.instance, "删除失败，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(CertExpList.instance, "参数错误，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    break;
                case 2://没查到该简历
                    Toast.makeText(CertExpList.instance, "没有查到该简历", Toast.LENGTH_SHORT).show();
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.cancel();
                    }
                    break;
                case 1://成功
                    // A new adapter is built instead of notifying the old one, so the list rereads
                    // items from the beginning.
                    this.activity.listAdapter = new CertExpListAdapter(this.activity);
                    this.activity.listView.setAdapter(activity.listAdapter);                    
                    if (this.activity.loadingDialog.isShowing()) {
                        this.activity.loadingDialog.cancel();
                    }
                    break;
            }
        } catch (final Exception ex) {
            // An exception is printed and the message is dropped.
            ex.printStackTrace();
        }
    }

}
