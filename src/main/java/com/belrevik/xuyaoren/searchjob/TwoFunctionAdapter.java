/*
 * Lists the children of one function group. twoFunction.children maps the id in functionKey to an
 * array of child ids, and each row shows the name twoFunction.names holds for the id at that
 * position. TwoFunctionJobLoader fills both maps, and TwoFunctionHandler attaches this adapter
 * after a successful load.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//二级功能适配器
public class TwoFunctionAdapter extends BaseAdapter {
	final TwoFunction twoFunction;

	public TwoFunctionAdapter(TwoFunction twoFunction) {
		this.twoFunction = twoFunction;
	}

	public int getCount() {
		// For example, children {"8" -> ["801","802"]} with functionKey "8" gives 2 rows. A
		// functionKey with no entry throws a NullPointerException.
		return ((String[]) twoFunction.children.get(twoFunction.functionKey)).length;
	}

	public Object getItem(int position) {
		// Position 0 in that example returns names.get("801").
		return twoFunction.names.get(((String[]) twoFunction.children.get(twoFunction.functionKey))[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		TwoFunctionViewHolder vh;
		// Unlike the other adapters, getView has no try/catch. A missing name throws a
		// NullPointerException from toString, and that exception propagates to the ListView.
		if (convertView == null) {
			vh = new TwoFunctionViewHolder(this);
			convertView = View.inflate(twoFunction.instance, R.layout.list_item_one, null);
			vh.label = (TextView) convertView.findViewById(R.id.textview1);
			convertView.setTag(vh);
		} else {
			vh = (TwoFunctionViewHolder) convertView.getTag();
		}
		vh.label.setText(((String) twoFunction.names.get(((String[]) twoFunction.children.get(twoFunction.functionKey))[position])).toString());
		return convertView;
	}
}
