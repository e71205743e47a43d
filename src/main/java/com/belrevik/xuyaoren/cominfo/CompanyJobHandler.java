/*
 * Applies job-list load results for CompanyJob on the main thread. Every message first builds a
 * new JobListAdapter over job.jobs and stores it in job.adapter, so later notifyDataSetChanged
 * calls reach this adapter. Then message 1 attaches it with the item listener, 2 reports that
 * there are no jobs, and 0 reports a network error. Each case closes the loading dialog.
 */
package com.belrevik.xuyaoren.cominfo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 企业职位列表 Action 响应
 * @see CompanyJob
 */
class CompanyJobHandler extends Handler
{
    final CompanyJob job;

    CompanyJobHandler(CompanyJob job)
    {
        this.job = job;
    }

    @Override
    public void handleMessage(Message msg)
    {
    	try
    	{
	        // Runs before the switch, so even an error message replaces job.adapter, but only case
	        // 1 attaches it to the list.
	        job.adapter = new JobListAdapter(job.jobs, CompanyJob.instance, job.dataManager);
	        switch (msg.what)
	        {
		        case 0:
		            Toast.makeText(CompanyJob.instance, "网络异常，请重试", Toast.LENGTH_SHORT).show();
		            if (job.loadingDialog.isShowing())
		            {
		                job.loadingDialog.cancel();
		            }
		            break;
		        case 1:
		            try
		            {
		                job.listView.setAdapter(job.adapter);
		                // When canLoadMore is false, the list scrolls to where the newest page
		                // begins; for example, 25 jobs with pageSize 10 selects row 15.
		                if (!job.canLoadMore)
		                    job.listView.setSelection(job.jobs.size() - job.pageSize);
		                job.listView.setOnItemClickListener(CompanyJob.instance);
		            }
		            catch (Exception e)
		            {
		                e.printStackTrace();
		            }
		            if (job.loadingDialog.isShowing())
		            {
		                job.loadingDialog.cancel();
		            }
		            break;
		        case 2:
		            Toast.makeText(CompanyJob.instance, "没有职位列表", Toast.LENGTH_SHORT).show();
		            if (job.loadingDialog.isShowing())
		            {
		                job.loadingDialog.cancel();
		            }
		            break;
	        }
        }
    	catch (Exception e)
    	{
    		// Catches anything thrown outside the inner catch, including the toast and dialog
    		// calls.
    		e.printStackTrace();
    	}
    }	
}
