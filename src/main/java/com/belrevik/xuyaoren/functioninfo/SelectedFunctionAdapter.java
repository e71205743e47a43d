/*
 * Shows the ids in `ThreeFuction1.selectedItems`, one row each in list order. It follows changes
 * made elsewhere once `notifyDataSetChanged` is called. Row text comes from `dataStore` under the
 * `"function"` field, not from `nameMap`, so it needs none of the loaded maps.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class SelectedFunctionAdapter extends BaseAdapter {
	final ThreeFuction1 threeFunction;

	public SelectedFunctionAdapter(ThreeFuction1 threeFunction) {
		this.threeFunction = threeFunction;
	}

	public int getCount() {
		// Counts the list live, so removals show after the next refresh with no copy to keep in
		// step.
		return this.threeFunction.selectedItems.size();
	}

	public Object getItem(int position) {
		return this.threeFunction.selectedItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			SelectedViewHolder holder;
			if (convertView != null) {
				holder = (SelectedViewHolder)convertView.getTag();
			}
			else {
				holder = new SelectedViewHolder(this);

				convertView = View.inflate(ThreeFuction1.instance, R.layout.listitem_functiion_font,null);
				holder.title = ((TextView)convertView.findViewById(R.id.select_item_textview));
				convertView.setTag(holder);
			}
			// Each element is cast to `String`; for id `"31"` the text is
			// `dataStore.getValue("31", "function")`. A failure is caught, and the row keeps its
			// old text.
			holder.title.setText(this.threeFunction.dataStore.getValue((String) this.threeFunction.selectedItems.get(position), "function"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
