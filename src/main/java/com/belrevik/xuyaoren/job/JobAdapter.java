/*
 * Binds a list of JobItem objects to rows of the job_list_item layout, showing each job's title,
 * company, date and read state. getView inflates a row only when it is not given a recycled view.
 * It then stores the row's four TextViews in a JobViewHolder set as the view's tag, and later
 * calls on that view reuse the holder instead of looking the views up again.
 */
package com.belrevik.xuyaoren.job;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.util.List;

public class JobAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements must be JobItem, since getView casts each one; its order sets the
	 * row positions.
	 */
	List items;

	Context context;

	public JobAdapter(List items, Context context) {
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
		// The row id is just the position, not the JobItem id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobViewHolder holder = null;
		try {
			// A recycled row already carries the holder that was set as its tag when it was first
			// inflated.
			if (convertView != null) {
				holder = (JobViewHolder) convertView.getTag();
			} else {
				holder = new JobViewHolder(this);
				convertView = View.inflate(context, R.layout.job_list_item,
						null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.job_title);
				holder.companyView = (TextView) convertView
						.findViewById(R.id.job_company);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.job_date);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.job_status);
				convertView.setTag(holder);
			}
			holder.titleView.setText(((JobItem) items.get(position))
					.getTitle());
			holder.companyView.setText(((JobItem) items.get(position))
					.getCompany());

			// the stored date is in seconds
			long date = Long.parseLong(((JobItem) items.get(position))
					.getDate());

			// Multiplying by the long 1000 turns seconds into milliseconds without int overflow,
			// so 60 becomes 60000; toString prints yyyy-mm-dd in the default time zone.
			java.sql.Date d = new java.sql.Date(date * 1000l);

			holder.dateView.setText(d.toString());

			// Status "1" shows the unread label and "2" the read label; any other value leaves the
			// label text as it was.
			if (((JobItem) items.get(position)).getStatus().equals("1")) {
				holder.statusView.setText("未阅");
			} else if (((JobItem) items.get(position)).getStatus().equals("2")) {
				holder.statusView.setText("已阅");
			}
		} catch (NumberFormatException e) {
			// A non-numeric date ends binding here, after title and company are set but before
			// date and status are.
			e.printStackTrace();
		}

		return convertView;
	}

}
