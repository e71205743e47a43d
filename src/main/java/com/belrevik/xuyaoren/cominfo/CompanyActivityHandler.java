/*
 * Applies the results of loading CompanyActivity data on the main thread. Message 1 fills the
 * views, 2 reports that no such user exists, 0 reports a network error, and any other code is
 * ignored. Every handled case closes the shared loading dialog if it is showing.
 */
package com.belrevik.xuyaoren.cominfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 企业公用信息 Action 响应
 * @see CompanyActivity
 */
class CompanyActivityHandler extends Handler
{
    final CompanyActivity activity;

    CompanyActivityHandler(CompanyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                break;

            case 2:
                // Cases 2 and 0 have no catch of their own, unlike case 1.
                Toast.makeText(
                        CompanyActivity.instance, "没有此用户", Toast.LENGTH_SHORT).show();
                if (activity.loadingDialog.isShowing())
                {
                    activity.loadingDialog.cancel();
                }
                break;

            case 1:
                try
                {
                    // A failure inside fillViews is only logged, so the dialog is still closed and
                    // the screen may be left partly filled.
                    activity.fillViews();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (activity.loadingDialog.isShowing())
                {
                    activity.loadingDialog.cancel();
                }
                break;

            case 0:
                Toast.makeText(
                        CompanyActivity.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                if (activity.loadingDialog.isShowing())
                {
                    activity.loadingDialog.cancel();
                }
                break;
        }
    }
}
