/*
 * Adapter that turns a list of ResumeItem into rows of the resume_item layout. A new row is
 * inflated only when no recycled view is given, and its four TextViews are cached in a
 * ResumeViewHolder attached as the view's tag. Each row shows name, job, a value looked up from
 * the experience code, and the update time as a date.
 */
package com.belrevik.xuyaoren.tinyresume;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.util.List;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;

public class ResumeAdapter extends BaseAdapter {

	/**
	 * Not copied, so the adapter shows the caller's list as it changes, and every element must be
	 * a ResumeItem or getView throws ClassCastException.
	 */
	List items;
	Context context;
	KeyValueStore dbHelper;
	
	public ResumeAdapter(List items, Context context, KeyValueStore dbHelper){
		this.items = items;
		this.context = context;
		this.dbHelper = dbHelper;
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
		
		// The row position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResumeViewHolder holder = null;
		try {
			if (convertView == null) {
				
				holder = new ResumeViewHolder(this);
				convertView = View.inflate(context, R.layout.resume_item, null);
				holder.nameView = (TextView)convertView.findViewById(R.id.companyNameView);
				holder.positionView = (TextView)convertView.findViewById(R.id.positionView);
				holder.salaryView = (TextView)convertView.findViewById(R.id.salaryView);
				holder.dateView = (TextView)convertView.findViewById(R.id.updateTimeView);
				convertView.setTag(holder);
			} else {
				// A recycled view always carries the holder set when it was first inflated.
				holder = (ResumeViewHolder)convertView.getTag();
			}
			holder.nameView.setText(((ResumeItem)items.get(position)).getName());
			holder.positionView.setText(((ResumeItem)items.get(position)).getJob());
			// The experience code is looked up in KeyValueStore under the "user" group, and the
			// result is shown in salaryView.
			holder.salaryView.setText(dbHelper.getValue(((ResumeItem)items.get(position)).getExperience(), "user"));
			// updateTime holds epoch seconds and Date expects milliseconds; for example
			// "1400000000" becomes 1400000000000, and toString prints it as yyyy-mm-dd.
			Date date = new Date(Long.valueOf(((ResumeItem)items.get(position)).getUpdateTime())*1000);
			holder.dateView.setText(date.toString());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

}
