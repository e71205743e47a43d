/*
 * Applies load results to the TinyRecruit list on the looper of the thread that built this
 * handler. Each message wraps owner.recruitItems in a new RecruitAdapter. what 1 installs that
 * adapter, 2 reports a network failure and 3 means no data. Every handled case closes the loading
 * dialog if it is still showing.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class TinyRecruitHandler extends Handler
{
	
	final TinyRecruit owner;
	
	TinyRecruitHandler(final TinyRecruit owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			owner.adapter = new RecruitAdapter(owner.recruitItems, TinyRecruit.instance, owner.keyValueStore);
			
			switch(msg.what)
			{
				case 1:
					owner.listView.setAdapter(owner.adapter);
					
					// Only a load-more, not a refresh, moves the selection to row size minus
					// pageSize. For example, 30 items with pageSize 10 select row 20, the start of
					// the last page.
					if(!owner.refreshing)
					{
						owner.listView.setSelection(owner.recruitItems.size() - owner.pageSize);
					}
					
					owner.listView.setOnItemClickListener(TinyRecruit.instance);
					
					if(owner.loadingDialog.isShowing())
					{
						owner.loadingDialog.cancel();
					}
					
					break;
				case 2:
					Toast.makeText(TinyRecruit.instance, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
					
					if(owner.loadingDialog.isShowing())
					{
						owner.loadingDialog.cancel();
					}
					
					break;
				case 3:
					// With pageIndex below 2 there is nothing to show, so the screen closes. At
					// later pages only pull-to-load is disabled, and the rows already loaded stay.
					if(owner.pageIndex < 2)
					{
						owner.finish();
						Toast.makeText(TinyRecruit.instance, "没有招聘信息", Toast.LENGTH_LONG).show();
					}
					else
					{
						owner.listView.setPullLoadEnable(false);
					}
					
					if(owner.loadingDialog.isShowing())
					{
						owner.loadingDialog.cancel();
					}
					
					break;
				default:
					break;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
}
