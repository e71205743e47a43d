/*
 * Applies a keyword search result to the KeyWord screen's list. Every message first builds a fresh
 * RecruitAdapter over owner.resultItems and attaches it with KeyWord.instance as the item click
 * listener, then what picks the outcome. what 1 only refreshes the rows. what 0, 2 and 3 empty the
 * list and show a toast for no match, network failure and no list respectively.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class KeyWordHandler extends Handler
{

	final KeyWord owner;
	
	KeyWordHandler(final KeyWord owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		try
		{
			// RecruitAdapter keeps the resultItems reference it is given, so clearing that list
			// below and notifying the adapter empties the visible rows.
			owner.adapter = new RecruitAdapter(owner.resultItems, KeyWord.instance, owner.keyValueStore);
			owner.resultList.setAdapter(owner.adapter);
			owner.resultList.setOnItemClickListener(KeyWord.instance);
			
			switch(msg.what)
			{
				case 0:
					owner.resultItems.clear();
					owner.adapter.notifyDataSetChanged();
					Toast.makeText(KeyWord.instance, "很抱歉，没有找到满足条件的职位", Toast.LENGTH_LONG).show();
					break;
				case 1:
					owner.adapter.notifyDataSetChanged();
					break;
				case 2:
					owner.resultItems.clear();
					owner.adapter.notifyDataSetChanged();
					Toast.makeText(KeyWord.instance, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
					break;
				case 3:
					owner.resultItems.clear();
					owner.adapter.notifyDataSetChanged();
					Toast.makeText(KeyWord.instance, "没有微招聘列表", Toast.LENGTH_LONG).show();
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
