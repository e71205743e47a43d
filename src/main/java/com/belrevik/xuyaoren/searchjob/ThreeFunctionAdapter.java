/*
 * Lists the children of one selected group. threeFunction.children maps the group id in
 * functionKey to an array of child ids, and each row shows the name that threeFunction.names gives
 * for the id at that position. Both maps are filled by ThreeFunctionJobLoader, which must have
 * finished before this adapter is used.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//二级功能适配器
public class ThreeFunctionAdapter extends BaseAdapter {
	final ThreeFuction threeFunction;

	public ThreeFunctionAdapter(ThreeFuction threeFunction) {
		this.threeFunction = threeFunction;
	}

	public int getCount() {
		// For example, children {"12" -> ["1201","1202"]} with functionKey "12" gives 2 rows. A
		// functionKey with no entry throws a NullPointerException here, outside any catch.
		return ((String[]) threeFunction.children.get(threeFunction.functionKey)).length;
	}

	public Object getItem(int position) {
		// Position 1 in that example returns names.get("1202").
		return threeFunction.names.get(((String[]) threeFunction.children.get(threeFunction.functionKey))[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		ThreeFunctionViewHolder vh;
		try {
			if (convertView == null) {
				vh = new ThreeFunctionViewHolder(this);
				convertView = View.inflate(threeFunction.instance, R.layout.list_item_one, null);
				vh.label = (TextView) convertView.findViewById(R.id.textview1);
				convertView.setTag(vh);
			} else {
				vh = (ThreeFunctionViewHolder) convertView.getTag();
			}
			// This is the same lookup as getItem. A failure is caught and logged, and the row
			// keeps its earlier text.
			vh.label.setText(((String) threeFunction.names.get(((String[]) threeFunction.children.get(threeFunction.functionKey))[position])).toString());
		} catch (Exception error) {
			error.printStackTrace();
		}

		return convertView;
	}
}
