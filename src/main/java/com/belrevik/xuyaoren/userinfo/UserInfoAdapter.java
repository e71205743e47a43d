/*
 * Adapts the loaded options to list rows. The count is ids.length, and each row shows the name
 * that userClassNames maps to the id at that position.
 */
package com.belrevik.xuyaoren.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class UserInfoAdapter extends BaseAdapter {

	final UserInfo activity;

	public UserInfoAdapter(UserInfo activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return activity.ids.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.userClassNames.get(activity.ids[position]);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are the list positions themselves, not the server ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		try {
			// Recycled rows carry their ViewHolder as a tag, so only new rows are inflated and
			// have their TextView looked up.
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder(this);
				convertView = View.inflate(UserInfo.instance,
						R.layout.userinfo_list_row, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.userinfo_title);
				convertView.setTag(holder);
			}

			// If an id has no entry in the name map, toString() throws; the exception is caught
			// and the row is returned with whatever text it already had.
			holder.titleView.setText(((String) activity.userClassNames
					.get(activity.ids[position])).toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
