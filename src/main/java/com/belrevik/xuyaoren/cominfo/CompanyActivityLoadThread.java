/*
 * Runs CompanyActivity.preparePhotoFile on a new thread once per start, holding no state beyond
 * the activity.
 */
package com.belrevik.xuyaoren.cominfo;

/**
 * 企业公用信息 单开线程
 * @see CompanyActivity
 */
class CompanyActivityLoadThread extends Thread
{
    final CompanyActivity activity;

    CompanyActivityLoadThread(CompanyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
    	activity.preparePhotoFile();
    }
}
