/*
 * Lists the display names of the children of the chosen city, city.cityKey, by resolving each
 * child id in city.children through city.names. Attach it only after both maps are filled; if
 * children has no entry for cityKey, getCount throws NullPointerException.
 */
package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class CityNameAdapter extends BaseAdapter {
	
	final ThreeCity city;

	public CityNameAdapter(ThreeCity city) {
		this.city = city;
	}

	public int getCount() {
		return city.children.get(city.cityKey).length;
	}

	public Object getItem(int position) {
		return city.names.get(city.children.get(city.cityKey)[position]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CityNameViewHolder holder = null;
		try {
			if (convertView != null) {
				holder = (CityNameViewHolder) convertView.getTag();
			} else {
				holder = new CityNameViewHolder(this);
				convertView = android.view.View.inflate(ThreeCity.instance,
						R.layout.activity_three_city, null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.city_name);
				convertView.setTag(holder);
			}
			
			// A failed lookup here, such as a null name, is printed, and the row is returned
			// without new text.
			holder.nameView.setText(city.names.get(city.children.get(city.cityKey)[position]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
