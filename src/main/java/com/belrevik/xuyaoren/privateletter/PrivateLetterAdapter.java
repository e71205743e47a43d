/*
 * Fills a ListView from a list of PrivateLetter objects, one row per entry, showing sender
 * nickname, recipient name and a date. getView inflates a row only when no recycled view is
 * offered, and keeps the row's three TextViews in a PrivateLetterViewHolder stored as the view's
 * tag, so reused rows skip the lookups.
 */
package com.belrevik.xuyaoren.privateletter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.sql.Date;
import java.util.List;

/**
 * 求职咨询列表的Adapter
 */
public class PrivateLetterAdapter extends BaseAdapter {
	
	/**
	 * 求职咨询列表
	 */
	List items;
	/**
	 * 主窗口环境
	 */
	Context context;
	
	public PrivateLetterAdapter(List items, Context context) {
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
		// The position doubles as the row ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivateLetterViewHolder holder = null;
		try {
			if(convertView != null) {
				holder = (PrivateLetterViewHolder) convertView.getTag();
			} else {
				holder = new PrivateLetterViewHolder(this);
				convertView = View.inflate(context, R.layout.pri_letter_item, null);
				holder.nicknameView = (TextView) convertView.findViewById(R.id.pri_letter_item_nickname);
				holder.nameView = (TextView) convertView.findViewById(R.id.pri_letter_item_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.pri_letter_item_time);
				convertView.setTag(holder);
			}
			holder.nicknameView.setText(((PrivateLetter) items.get(position)).getNickname());
			holder.nameView.setText(((PrivateLetter) items.get(position)).getName());
			// The time string is read as seconds and multiplied by 1000 to get milliseconds:
			// "86400" becomes 86400000, which prints as 1970-01-02 in a UTC time zone. A null or
			// non-numeric time throws NumberFormatException, caught below, and the time view keeps
			// its previous text.
			Date date = new Date(Long.parseLong(((PrivateLetter) items.get(position)).getTime()) * 1000);
			holder.timeView.setText(date.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
