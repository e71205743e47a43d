/*
 * Lists ResumeEntry titles, one text line per row, from a raw List. Recycled rows are rebound
 * through a ResumeViewHolder kept in the view's tag, and positions double as item ids.
 */
package com.belrevik.xuyaoren.tinyrecruit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeEntry;

import java.util.List;

public class ResumeAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Every element must be a ResumeEntry. Anything else fails the cast in getView, and that row
	 * is returned unbound.
	 */
	List items;

	public ResumeAdapter(List items, Context context)
	{
		this.items = items;
		this.context = context;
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
		View view = convertView;
		ResumeViewHolder viewHolder = null;
		
		try
		{
			// A row is inflated only when nothing is recycled. Its holder goes into the tag so the
			// else branch can recover it later.
			if (view == null)
			{
				viewHolder = new ResumeViewHolder(this);
				view = View.inflate(context, R.layout.simple_listview_item, null);
				viewHolder.titleView = (TextView)view.findViewById(R.id.simple_text_item);
				view.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ResumeViewHolder) view.getTag();
			}
			
			viewHolder.titleView.setText(((ResumeEntry)items.get(position)).getTitle());
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return view;
	}

}
