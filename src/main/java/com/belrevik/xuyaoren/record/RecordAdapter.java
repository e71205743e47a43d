/*
 * Fills a ListView from RecordItem objects, one row per record, showing job title, company, date
 * and read status. Rows are inflated only when no recycled view is given, and their four TextViews
 * are kept in a RecordViewHolder stored as the view's tag.
 */
package com.belrevik.xuyaoren.record;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.sql.Date;
import java.util.List;

/**
 * 记录Adapter
 */
public class RecordAdapter extends BaseAdapter {
	/**
	 * 记录条目列表
	 */
	List items;
	/**
	 * 主窗口环境
	 */
	Context context;
	
	public RecordAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the row ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;
		try {
			if(convertView != null) {
				holder = (RecordViewHolder) convertView.getTag();
			} else {
				holder = new RecordViewHolder(this);
				convertView = View.inflate(context, R.layout.ask_record_item, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.ask_record_item_title);
				holder.companyView = (TextView) convertView.findViewById(R.id.ask_record_item_company);
				holder.timeView = (TextView) convertView.findViewById(R.id.ask_record_item_time);
				holder.statusView = (TextView) convertView.findViewById(R.id.ask_record_item_status);
				convertView.setTag(holder);
			}
			holder.titleView.setText(((RecordItem) items.get(position)).getTitle());
			holder.companyView.setText(((RecordItem) items.get(position)).getCompany());
			// Time is read as seconds and turned into milliseconds: "86400" becomes 86400000,
			// shown as 1970-01-02 in a UTC time zone. A null or non-numeric time throws
			// NumberFormatException, caught below, so the status step is skipped for that row.
			Date date = new Date(Long.parseLong(((RecordItem) items.get(position)).getTime()) * 1000);
			holder.timeView.setText(date.toString());
			// Status "1" shows as unread in orange and "2" as read. The color is set only for "1",
			// and any other value leaves the view's text as it was.
			if (((RecordItem) items.get(position)).getStatus().equals("1")) {
				holder.statusView.setText("未阅");
				holder.statusView.setTextColor(Color.rgb(255, 102, 0));
			} else if (((RecordItem) items.get(position)).getStatus().equals("2")) {
				holder.statusView.setText("已阅");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
