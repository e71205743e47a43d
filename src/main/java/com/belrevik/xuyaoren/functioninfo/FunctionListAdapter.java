/*
 * Shows one row per top-level id in `Function.keys`, labelled with that id's name from `nameMap`.
 * Both fields must be filled before the list asks for rows, or `getCount` and the lookups throw.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class FunctionListAdapter extends BaseAdapter {
	final Function function;

	public FunctionListAdapter(Function function) {
		this.function = function;
	}

	public int getCount() {
		return this.function.keys.length;
	}

	public Object getItem(int position) {
		return this.function.nameMap.get(this.function.keys[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FunctionViewHolder holder;
		try {
			if (convertView != null) {
				// A recycled row already carries its holder, set by `setTag` below, so no view
				// lookups are repeated.
				holder = (FunctionViewHolder) convertView
						.getTag();
			} else {
				holder = new FunctionViewHolder(this);

				convertView = View.inflate(Function.instance,
						R.layout.listitem_selectlist, null);
				holder.label = (TextView) convertView
						.findViewById(R.id.label);
				convertView.setTag(holder);
			}
			// Row i shows `nameMap.get(keys[i])`; an id with no name throws, which is caught and
			// logged, leaving the old label.
			holder.label.setText(this.function.nameMap
					.get(this.function.keys[position]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
