/*
 * Shows a list of jobs, one row per item, with title, company, posting date and city name. Rows
 * are recycled through a JobViewHolder tag, so findViewById runs only when a row is first
 * inflated. The city name comes from cityDataStore.getValue with the listing's city id and "city".
 */
package com.belrevik.xuyaoren.searchjob;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;

import java.sql.Date;
import java.util.List;

/**
 * Binds rows from items. Every item must be a JobListing, or getView throws ClassCastException.
 */
public class JobListAdapter extends BaseAdapter {

	/**
	 * Kept as passed, not copied, so getCount and getView see later changes to the caller's list,
	 * and the caller must call notifyDataSetChanged after changing it.
	 */
	List items;
	Context context;
	KeyValueStore cityDataStore;

	public JobListAdapter(List items, Context context, KeyValueStore cityDataStore) {
		this.items = items;
		this.context = context;
		this.cityDataStore = cityDataStore;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobViewHolder holder = null;
		try {
			if (convertView != null) {
				holder = (JobViewHolder) convertView.getTag();
			} else {
				holder = new JobViewHolder(this);
				convertView = android.view.View.inflate(context,
						R.layout.joblist_adapter_citydata, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.txtJobTitleDataAdpter);
				holder.companyView = (TextView) convertView
						.findViewById(R.id.txtCompanyTitleDataAdpter);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.txtDateDataAdpter);
				holder.cityView = (TextView) convertView
						.findViewById(R.id.txtCityDataAdpter);
				convertView.setTag(holder);
			}
			holder.titleView.setText(((JobListing)items.get(position)).getJobTitle());
			holder.companyView.setText(((JobListing)items.get(position)).getCompanyName());
			// the timestamp is in seconds
			Date d = new Date(Long.valueOf(((JobListing)items.get(position)).getTimestamp()) * 1000L);
			holder.dateView.setText(d.toString());
			holder.cityView.setText(cityDataStore.getValue(((JobListing)items.get(position)).getCityId(), "city"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
