/*
 * Supplies ListView rows from a raw List of RecruitInfo, showing title, company name, address and
 * a posting date. getView inflates a row only when none is recycled, and keeps a RecruitViewHolder
 * in the row's tag so later binds skip findViewById. Each position also serves as the item id.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;

import java.sql.Date;
import java.util.List;

public class RecruitAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Every element must be a RecruitInfo. getView casts each one, and only NumberFormatException
	 * is caught there.
	 */
	List items;
	KeyValueStore databaseHelper;
	
	public RecruitAdapter(List items, Context context, KeyValueStore database)
	{
		this.items = items;
		this.context = context;
		this.databaseHelper = database;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecruitViewHolder viewHolder = null;
		View view = convertView;
		
		try
		{
			// A non-null convertView was inflated by this method earlier and already carries its
			// holder in the tag.
			if(view != null)
			{
				viewHolder = (RecruitViewHolder)view.getTag();
			}
			else
			{
				viewHolder = new RecruitViewHolder(this);
				view = View.inflate(context, R.layout.listview_twoline_item, null);
				viewHolder.titleView = (TextView)view.findViewById(R.id.linkMan);
				viewHolder.companyView = (TextView)view.findViewById(R.id.require);
				viewHolder.locationView = (TextView)view.findViewById(R.id.recruitDeadline);
				viewHolder.dateView = (TextView)view.findViewById(R.id.recruitTime);
				view.setTag(viewHolder);
			}
			
			viewHolder.titleView.setText(((RecruitInfo)items.get(position)).getTitle());
			viewHolder.companyView.setText(((RecruitInfo)items.get(position)).getCompanyName());
			viewHolder.locationView.setText((((RecruitInfo)items.get(position)).getAddress()));
			
			// Only a non-empty time string updates dateView. With an empty string the previous
			// text of the row is left in place.
			if(!((RecruitInfo)items.get(position)).getTime().equals(""))
			{
				// the time is given in seconds
				Date date = new Date(Long.valueOf(((RecruitInfo)items.get(position)).getTime()) * 1000L);
				// java.sql.Date prints yyyy-mm-dd in the default time zone. For example, time
				// "86400" becomes 86400000 ms, which shows as 1970-01-02 in UTC.
				viewHolder.dateView.setText(date.toString());
			}
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
		
		return view;
	}
}
