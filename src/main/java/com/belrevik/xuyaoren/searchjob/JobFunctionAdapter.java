/*
 * Supplies the job function list: rows follow owner.functionCodes and show the owner.functionNames
 * entry for each code, so the loader must fill both before this adapter is created; item ids are
 * just row positions.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class JobFunctionAdapter extends BaseAdapter {
	final Function owner;

	public JobFunctionAdapter(Function owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return owner.functionCodes.length;
	}

	@Override
	public Object getItem(int position) {
		return owner.functionNames.get(owner.functionCodes[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobFunctionHolder holder = null;
		try {
			// A recycled row already holds its JobFunctionHolder tag; new rows are inflated with
			// Function.instance as context. A code without a name throws on toString, which is
			// caught, leaving the row's old text.
			if (convertView != null) {
				holder = (JobFunctionHolder) convertView.getTag();
			} else {
				holder = new JobFunctionHolder(this);
				convertView = View.inflate(Function.instance,
						R.layout.job_function_list_item, null);
				holder.label = (TextView) convertView
						.findViewById(R.id.job_function_list_item);
				convertView.setTag(holder);
			}
			holder.label.setText(owner.functionNames.get(
					owner.functionCodes[position]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
