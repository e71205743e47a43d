/*
 * Feeds a ListView with BrowseItem rows. It inflates the webitem layout only for rows that have no
 * recycled view, and caches their title, subtitle and time TextViews in a BrowseViewHolder stored
 * as the view's tag. The list is shared by reference with its owner.
 */
package com.belrevik.xuyaoren.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.util.List;

import com.belrevik.xuyaoren.R;

public class BrowseAdapter extends BaseAdapter {
	
	/**
	 * Raw list expected to hold only BrowseItem objects, since getEntry casts each element it
	 * returns.
	 */
	List items;
	LayoutInflater inflater;

	public BrowseAdapter(List items, Context context) {
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public BrowseItem getEntry(int position) {
		return (BrowseItem) this.items.get(position);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id names whatever item is at that index now.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrowseItem row = getEntry(position);
		BrowseViewHolder holder;
		if (convertView == null) {
			// 本地缓存，关联holder与子view
			holder = new BrowseViewHolder(this);
			convertView = this.inflater.inflate(R.layout.webitem, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.area_webitem_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.area_webitem_subtitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.area_webitem_time);
			convertView.setTag(holder);
		} else {
			// 如果列表项有缓存，获取它
			holder = (BrowseViewHolder) convertView.getTag();
		}
		// 给子view赋值
		holder.titleView.setText(row.getTitle());
		holder.subtitleView.setText(row.getSubtitle());
          //格式化日期显示  
        Date date = new Date(Long.valueOf(row.getTime()).longValue()*1000L);  
        // java.sql.Date prints the date alone, as yyyy-mm-dd.
        holder.timeView.setText(date.toString());  
		return convertView;
	}
}
