/*
 * Turns a list of ResumeRecord objects into rows of the item_resume layout for an Android list
 * view. getView reuses a recycled row by taking its ViewHolder from the view tag, or inflates a
 * new row and caches its five TextViews in a holder. It then fills in name, department, title and
 * content. The start and end dates are read as seconds since the epoch and shown through
 * java.sql.Date as two yyyy-mm-dd dates joined by "至".
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeRecord;

import java.util.List;

public class ResumeAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference and read on every call, and getView casts each element to
	 * ResumeRecord, so the list must hold only that type.
	 */
	public ResumeAdapter(List items, Context context) {
		this.items=items;
		this.context=context;
	}

	List items;
	Context context;
	

	@Override
	public int getCount() {
		System.out.println(items.size() + "sssssssssssssssddddddddddddddd");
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
		ViewHolder holder;

		View view = convertView;
		try {
			// A recycled row already carries the ViewHolder that the else branch stored in its
			// tag, so no findViewById lookups run again for it.
			if (view != null) {
	
				holder = (ViewHolder) view.getTag();
			} else {
				holder = new ViewHolder(this);
				view = View.inflate(context, R.layout.item_resume, null);
				holder.dateText = (TextView) view.findViewById(R.id.ResumeDATE);
				holder.nameText = (TextView) view
						.findViewById(R.id.ResumeTitle);
				holder.departmentText = (TextView) view
						.findViewById(R.id.ResumeCompany);
				holder.titleText = (TextView) view
						.findViewById(R.id.ResumeSalary);
				holder.contentText = (TextView) view.findViewById(R.id.ResumeCity);

				// Storing the holder in the tag is what lets the recycled branch above get it back
				// on later calls.
				view.setTag(holder);
			}
			holder.nameText.setText(((ResumeRecord) items.get(position)).getName());

			holder.departmentText.setText(((ResumeRecord) items.get(position)).getDepartment());
			holder.titleText.setText(((ResumeRecord) items.get(position)).getTitle());
			holder.contentText.setText(((ResumeRecord) items.get(position)).getContent());
			// The date line is set only when both fields are non-null and non-empty. Otherwise it
			// stays empty.
			holder.dateText.setText("");
			if (((ResumeRecord) items.get(position)).getStartDate()!=null&&!((ResumeRecord) items.get(position)).getStartDate().equals("")&&((ResumeRecord) items.get(position)).getEndDate()!=null&&!((ResumeRecord) items.get(position)).getEndDate().equals("")) {
				// The values are seconds, so they are scaled by 1000 into milliseconds; for
				// example "86400" becomes 86400000 ms, one day after the epoch.
				long startTimeLong = Long.parseLong(((ResumeRecord) items.get(position)).getStartDate());
				long endTimeLong = Long.parseLong(((ResumeRecord) items.get(position)).getEndDate());
				java.sql.Date start = new java.sql.Date(startTimeLong * 1000);
				java.sql.Date end = new java.sql.Date(endTimeLong * 1000);
				// Each java.sql.Date prints as yyyy-mm-dd in the default time zone, giving text of
				// the form "start至end".
				holder.dateText.setText(start.toString()+"至"+end.toString());
			}

		} catch (NumberFormatException e) {

			// A non-numeric value leaves the date line of this row empty.
			e.printStackTrace();
		}

		return view;
	}

}
