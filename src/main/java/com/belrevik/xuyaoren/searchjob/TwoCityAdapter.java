/*
 * Lists the sub-regions of one selected region. twoCity.children maps the id in cityKey to an
 * array of child ids, and each row shows the name twoCity.names gives for the id at that position.
 * TwoCityDataLoader fills both maps, and TwoCityHandler attaches this adapter only after that load
 * succeeds.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//二级地区适配器
public class TwoCityAdapter extends BaseAdapter {
	final TwoCity twoCity;

	public TwoCityAdapter(TwoCity twoCity) {
		this.twoCity = twoCity;
	}

	public int getCount() {
		// For example, children {"3" -> ["301","302","303"]} with cityKey "3" gives 3 rows. A
		// cityKey with no entry throws a NullPointerException here, which nothing in this class
		// catches.
		return ((String[]) twoCity.children.get(twoCity.cityKey)).length;
	}

	public Object getItem(int position) {
		// Position 2 in that example returns names.get("303").
		return twoCity.names.get(((String[]) twoCity.children.get(twoCity.cityKey))[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		TwoCityViewHolder vh;
		try {
			if (convertView == null) {
				vh = new TwoCityViewHolder(this);
				convertView = View.inflate(twoCity.instance, R.layout.list_item_one, null);
				vh.label = (TextView) convertView.findViewById(R.id.textview1);
				convertView.setTag(vh);
			} else {
				vh = (TwoCityViewHolder) convertView.getTag();
			}
			// This repeats getItem's lookup. A missing name throws inside the try and is only
			// logged, leaving the row's recycled text in place.
			vh.label.setText(((String) twoCity.names.get(((String[]) twoCity.children.get(twoCity.cityKey))[position])).toString());
		} catch (Exception error) {
			error.printStackTrace();
		}

		return convertView;
	}
}
