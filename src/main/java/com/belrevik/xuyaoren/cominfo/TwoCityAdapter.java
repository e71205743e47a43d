/*
 * The adapter reads city.subCities, city.names and city.cityKey fresh on every call, so it always
 * reflects what the loader last stored and whatever cityKey currently is.
 */
package com.belrevik.xuyaoren.cominfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * Lists the sub-cities of city.cityKey, showing each id's name from city.names.
 */
public class TwoCityAdapter extends BaseAdapter  {
	final TwoCity city;
	public TwoCityAdapter( TwoCity city){
		this.city = city;
	}
	public int getCount() {
		// subCities must hold cityKey; a missing key throws NullPointerException here.
		return city.subCities.get(city.cityKey).length;
	}

	public Object getItem(int position) {
		// Returns null when an id in the sub-city array has no entry in names.
		return city.names.get(city.subCities.get(city.cityKey)[position]);
	}

	/**
	 * The row position doubles as the id, so an id means different cities under different cityKey
	 * values.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup arg2) {
		TwoCityViewHolder holder = null;
		try {
			if (view != null) {
				holder = (TwoCityViewHolder) view.getTag();
			} else {
				holder = new TwoCityViewHolder(this);
				// Rows are inflated with the static TwoCity.instance as context, not with the
				// adapter's own city.
				view = View.inflate(TwoCity.instance, R.layout.city_item, null);
				holder.title = (TextView)view.findViewById(R.id.industryitem);
				view.setTag(holder);
			}
			// Binding errors are printed and the view is still returned, possibly without text.
			holder.title.setText(city.names.get(city.subCities.get(city.cityKey)[position]).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;

	}


}
