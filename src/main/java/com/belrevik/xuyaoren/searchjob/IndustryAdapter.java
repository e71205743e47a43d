/*
 * Feeds the industry list view: row order comes from owner.industryCodes and each row's text is
 * the owner.industryNames entry for that code, so both must be filled before the adapter is set;
 * item ids are just row positions.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class IndustryAdapter extends BaseAdapter {
	final Industry owner;

	public IndustryAdapter(Industry owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.industryCodes.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.industryNames.get(owner.industryCodes[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryHolder holder = null;
		try {
			// Recycled rows carry their holder as a tag, so the label is reused; a code with no
			// name makes toString throw, which is caught and leaves the row's previous text.
			if (convertView != null) {
				holder = (IndustryHolder) convertView.getTag();
			} else {
				holder = new IndustryHolder(this);
				convertView = View.inflate(Industry.instance,R.layout.job_function_list_item, null);
				holder.label = (TextView) convertView.findViewById(R.id.job_function_list_item);
				convertView.setTag(holder);
			}
			holder.label.setText(owner.industryNames.get(
					owner.industryCodes[position]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
