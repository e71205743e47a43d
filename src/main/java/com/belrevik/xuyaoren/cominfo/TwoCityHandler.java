/*
 * Handles TwoCity load results on the main thread. Message 1 attaches a new TwoCityAdapter, closes
 * the loading dialog and makes the activity the item listener. Message 0 shows a network-error
 * toast and closes the dialog. Other codes fall to default and are ignored.
 */
package com.belrevik.xuyaoren.cominfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 二级城市 Handler
 * @see TwoCity
 */
class TwoCityHandler extends Handler
{
    final TwoCity city;

    TwoCityHandler(TwoCity city)
    {
        this.city = city;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Each case has its own catch, so a failing toast or dialog call is only logged.
            case 0:
                try
                {
                    Toast.makeText(TwoCity.instance, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
                    if (city.loadingDialog.isShowing())
            	    {
            	        city.loadingDialog.cancel();
            	    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case 1:
                try
                {
                    // If creating or attaching the adapter throws, the dialog is not closed and
                    // the listener is not set.
                    city.listView.setAdapter(new TwoCityAdapter(city));
                    if (city.loadingDialog.isShowing())
            	    {
            	        city.loadingDialog.cancel();
            	    }
                    city.listView.setOnItemClickListener(TwoCity.instance);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
