/*
 * Backs a list of checkable rows for the children of the parent id held in `functionKey`. The
 * child id array comes from `childMap`, labels from `nameMap`, and checked state from
 * `selectedItems`, all read from the wrapped `ThreeFuction1`. The handler creates this adapter
 * after the loader reports success.
 */
package com.belrevik.xuyaoren.functioninfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class CheckableFunctionAdapter extends BaseAdapter {
	final ThreeFuction1 threeFunction;

	public CheckableFunctionAdapter(ThreeFuction1 threeFunction) {
		this.threeFunction = threeFunction;
	}

	public int getCount() {
		// Throws if `functionKey` has no entry in `childMap`; with `{"3":["31","32"]}` and key
		// `"3"` the list has 2 rows.
		return this.threeFunction.childMap.get(this.threeFunction.functionKey).length;
	}

	public Object getItem(int position) {
		return this.threeFunction.nameMap.get(this.threeFunction.childMap.get(this.threeFunction.functionKey)[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (convertView != null)
				this.threeFunction.itemHolder = ((CheckableViewHolder)convertView.getTag());
			else
			{
				this.threeFunction.itemHolder = new CheckableViewHolder(this);

				convertView = View.inflate(ThreeFuction1.instance, R.layout.listitem_functiion_checkable, null);
				this.threeFunction.itemHolder.title = ((TextView)convertView.findViewById(R.id.title));
				this.threeFunction.itemHolder.checkBox = ((CheckBox)convertView.findViewById(R.id.checkbox));
				convertView.setTag(this.threeFunction.itemHolder);
			}
			String childKey = this.threeFunction.childMap.get(this.threeFunction.functionKey)[position].toString();
			// Both branches set the box explicitly, because a recycled row still shows the check
			// state of the item it held before.
			if (this.threeFunction.selectedItems.contains(childKey)) {
				this.threeFunction.itemHolder.checkBox.setChecked(true);
			}
			else {
				this.threeFunction.itemHolder.checkBox.setChecked(false);
			}
			this.threeFunction.itemHolder.title.setText(this.threeFunction.nameMap.get(childKey).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
