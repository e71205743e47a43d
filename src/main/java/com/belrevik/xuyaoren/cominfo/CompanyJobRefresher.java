/*
 * Refreshes company jobs. It sets canLoadMore, starts a loader for page 1 on a new thread,
 * notifies the adapter, and stops the loading indicator when a job list exists.
 */
package com.belrevik.xuyaoren.cominfo;

/**
 * 刷新企业职位信息刷新提示
 * @see CompanyJob
 */
class CompanyJobRefresher implements Runnable
{
    final CompanyJob job;

    CompanyJobRefresher(CompanyJob job)
    {
        this.job = job;
    }

    @Override
    public void run()
    {
    	job.canLoadMore = true;
    	// The new thread runs alongside this one, so the notify below does not wait for the
    	// reload.
    	new Thread(job.createLoader(1, 0, job.canLoadMore)).start();
        job.adapter.notifyDataSetChanged();
        if (job.jobs != null)
        {
        	System.err.println("start刷新" + job.pageIndex);
            job.stopLoading();
        }
    }
}
