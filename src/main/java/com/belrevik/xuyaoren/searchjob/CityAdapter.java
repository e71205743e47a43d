package com.belrevik.xuyaoren.searchjob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

//地区信息适配器
public class CityAdapter extends BaseAdapter {
	final City city;

	public CityAdapter(City city1) {
		city = city1;
	}

	public int getCount() {
		return city.cityCodes.length;
	}

	public Object getItem(int arg0) {
		return city.cityNames.get(city.cityCodes[arg0]);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup vg) {
		CityViewHolder vh;
		View tempView = convertView;
		try {
			if (convertView == null) {
				vh = new CityViewHolder(this);
				tempView = View.inflate(city.instance, R.layout.list_item_one, null);
				vh.label = (TextView) tempView.findViewById(R.id.textview1);
				tempView.setTag(vh);
			} else {
				vh = (CityViewHolder) convertView.getTag();
			}
			vh.label.setText(((String) city.cityNames.get(city.cityCodes[position])).toString());
		} catch (Exception error) {
			error.printStackTrace();
		}

		return tempView;
	}

}
