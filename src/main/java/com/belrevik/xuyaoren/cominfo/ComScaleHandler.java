/*
 * Turns the scale-loading result into UI changes on the main thread. Message 1 means the data is
 * ready: it attaches a fresh ComScaleAdapter and the activity's item listener. Message 0 shows a
 * network-error toast. Both close the loading dialog if it is still showing, and other codes are
 * ignored.
 */
package com.belrevik.xuyaoren.cominfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 公司规模 Action 响应
 * @see ComScale
 */
class ComScaleHandler extends Handler
{
    final ComScale scale;

    ComScaleHandler(ComScale scale)
    {
        this.scale = scale;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            try
            {
                // A new adapter each time, so it reads whatever ids and names hold at this moment.
                scale.listView.setAdapter(new ComScaleAdapter(scale));
                scale.listView.setOnItemClickListener(ComScale.instance);
                // If setting the adapter throws, this check is skipped and the dialog stays open.
                if (scale.loadingDialog.isShowing())
                {
                    scale.loadingDialog.cancel();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            break;
        case 0:
            try
            {
                Toast.makeText(ComScale.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG)
                        .show();
                if (scale.loadingDialog.isShowing())
                {
                    scale.loadingDialog.cancel();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                break;
            }
            break;
        }
    }
}
