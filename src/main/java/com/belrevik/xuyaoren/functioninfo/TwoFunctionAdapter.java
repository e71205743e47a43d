/*
 * Backs a list of plain rows for the children of `TwoFunction.functionKey`. Child ids come from
 * `childMap` and labels from `nameMap`, both filled by the loader before the handler attaches this
 * adapter.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class TwoFunctionAdapter extends BaseAdapter {
	final TwoFunction twoFunction;

	public TwoFunctionAdapter(TwoFunction twoFunction) {
		this.twoFunction = twoFunction;
	}

	public int getCount() {
		// Throws if `functionKey` is absent from `childMap`; nothing here catches it.
		return this.twoFunction.childMap.get(this.twoFunction.functionKey).length;
	}

	public Object getItem(int position) {
		return this.twoFunction.nameMap.get(this.twoFunction.childMap.get(this.twoFunction.functionKey)[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TwoFunctionViewHolder holder;
		try {
			if (convertView != null) {
				// The holder set by `setTag` on first inflation is reused, so recycled rows skip
				// `findViewById`.
				holder = (TwoFunctionViewHolder)convertView.getTag();
			}
			else {
				holder = new TwoFunctionViewHolder(this);

				convertView = View.inflate(TwoFunction.instance, R.layout.listitem_selectlist, null);
				holder.title = ((TextView)convertView.findViewById(R.id.label));
				convertView.setTag(holder);
			}
			// With `childMap` `{"5":["51","52"]}` and key `"5"`, position 1 looks up `"52"` and
			// shows `nameMap.get("52")`.
			String childKey = this.twoFunction.childMap.get(this.twoFunction.functionKey)[position];
			holder.title.setText(this.twoFunction.nameMap.get(childKey).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
