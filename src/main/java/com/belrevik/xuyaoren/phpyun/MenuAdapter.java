/*
 * Feeds the home GridView one cell for each title, pairing each title with the icon at the same
 * index in the activity's menuIcons. The two arrays must stay index-aligned, and menuIcons must be
 * at least as long as titles. Cells are inflated from griditem once and then reused through a
 * MenuViewHolder stored in the view's tag.
 */
package com.belrevik.xuyaoren.phpyun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * @description:主页菜单数据适配器
 */
public class MenuAdapter extends BaseAdapter {
	String[] titles;
	Context context;

	final MainActivity activity;

	public MenuAdapter(MainActivity activity, String[] titles, Context context) {
		this.activity = activity;
		this.titles = titles;
		this.context = context;
	}

	public int getCount() {
		return this.titles.length;
	}

	public Object getItem(int position) {
		return titles[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled convertView already carries its holder, so only new cells are inflated. On an
	 * exception the trace is printed and convertView is returned as it is.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			MenuViewHolder holder = null;
			if (convertView == null) {
				holder = new MenuViewHolder(this);
				convertView = View.inflate(this.context, R.layout.griditem, null);
				holder.icon = ((ImageView) convertView.findViewById(R.id.menuIcon));
				holder.label = ((TextView) convertView.findViewById(R.id.menuLabel));
				convertView.setTag(holder);
			} else {
				holder = (MenuViewHolder) convertView.getTag();
			}
			holder.icon.setImageResource(activity.menuIcons[position]);
			holder.label.setText(titles[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
