/*
 * Feeds a ListView of regions. The row count is the length of city.cityCodes, and each row shows
 * the name that city.cityNames maps to the code at that position. Rows are inflated from
 * list_item_one once, then recycled through a CityViewHolder kept in the view tag.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//地区信息适配器
public class CityAdapter extends BaseAdapter {
	final City city;

	public CityAdapter(City city) {
		this.city = city;
	}

	public int getCount() {
		// cityCodes must be assigned before the list asks for a count, and its order is the row
		// order.
		return city.cityCodes.length;
	}

	public Object getItem(int position) {
		// For example, with cityCodes {"1","2"}, position 1 returns cityNames.get("2"), or null if
		// that code has no name.
		return city.cityNames.get(city.cityCodes[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		CityViewHolder vh;
		try {
			if (convertView == null) {
				vh = new CityViewHolder(this);
				convertView = View.inflate(city.instance, R.layout.list_item_one, null);
				vh.label = (TextView) convertView.findViewById(R.id.textview1);
				convertView.setTag(vh);
			} else {
				vh = (CityViewHolder) convertView.getTag();
			}
			// A missing name makes toString throw inside the try, so the error is only logged and
			// the row keeps whatever text it last had.
			vh.label.setText(((String) city.cityNames.get(city.cityCodes[position])).toString());
		} catch (Exception error) {
			error.printStackTrace();
		}

		return convertView;
	}

}
