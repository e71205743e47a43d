/*
 * Binds LiuYanItem messages to rows and reuses the job row layout for them. job_title shows the
 * title, job_company the message content on one line, job_date the date and job_status a read
 * label. Each row is inflated once and its views are cached in a LiuYanViewHolder tag.
 */
package com.belrevik.xuyaoren.liuyan;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.util.List;

public class LiuYanAdapter extends BaseAdapter {

	/**
	 * Elements must be LiuYanItem, since getView casts each one.
	 */
	List items;

	Context context;

	public LiuYanAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiuYanViewHolder holder = null;
		try {
			if (convertView != null) {
				holder = (LiuYanViewHolder) convertView.getTag();
			} else {
				holder = new LiuYanViewHolder(this);
				convertView = View.inflate(context, R.layout.job_list_item,
						null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.job_title);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.job_date);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.job_company);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.job_status);
				convertView.setTag(holder);
			}
			holder.titleView.setText(((LiuYanItem) items.get(position))
					.getTitle());

			// Status "1" shows the read label in grey and "0" the unread label in orange, both
			// opaque through Color.rgb. Any other value leaves the label and its color as they
			// were.
			if (((LiuYanItem) items.get(position))
							.getStatus().equals("1")) {
						holder.statusView.setText("已读");
						holder.statusView.setTextColor(Color.rgb(153, 153, 153));
					} else if ((((LiuYanItem) items.get(position))
							.getStatus()).equals("0")) {
						holder.statusView.setText("未读");
						holder.statusView.setTextColor(Color.rgb(255, 102, 0));
					}
			
			// the stored date is in seconds
			long date = Long.parseLong(((LiuYanItem) items.get(position))
					.getDate());

			// Seconds times the long 1000 give milliseconds, so 90 becomes 90000; toString yields
			// yyyy-mm-dd in the default time zone.
			java.sql.Date d = new java.sql.Date(date * 1000l);

			
			holder.dateView.setText(d.toString());
			// Keeps long content to one line in the list; LiuYanContent shows the full text.
			holder.contentView.setSingleLine(true);
			holder.contentView.setText(((LiuYanItem) items.get(position))
					.getContent());

		} catch (NumberFormatException e) {
			// A non-numeric date ends binding here: title and status are set, but date and content
			// keep their previous text.
			e.printStackTrace();
		}

		return convertView;
	}

}
