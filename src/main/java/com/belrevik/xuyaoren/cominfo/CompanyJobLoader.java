/*
 * Loads another page of company jobs. In order, it clears canLoadMore, calls loadJobs, tells the
 * current adapter the data changed, and stops the loading indicator.
 */
package com.belrevik.xuyaoren.cominfo;

/**
 * 加载更多企业职位
 * @see CompanyJob
 */
class CompanyJobLoader implements Runnable
{
	final CompanyJob job;

	CompanyJobLoader(CompanyJob job)
	{
        this.job = job;
    }

    @Override
    public void run()
    {
    	System.err.println("start加载" + job.pageIndex);
        // Cleared before loading, so a result handled while it is false makes CompanyJobHandler
        // scroll to the new page.
        job.canLoadMore = false;
        job.loadJobs();
        job.adapter.notifyDataSetChanged();
        job.stopLoading();
    }
}
