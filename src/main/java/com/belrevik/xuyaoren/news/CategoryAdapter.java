/*
 * Feeds a list of JobCategory objects to the category grid, showing each one's name in a row
 * inflated from activity_news_category. getView reuses recycled rows through a CategoryViewHolder
 * kept as the view's tag, so the findViewById lookups run only when a row is first inflated. The
 * constructor stores the caller's list reference, so changes to that list show once the view is
 * asked to redraw.
 */
package com.belrevik.xuyaoren.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	/**
	 * Raw list; getView casts each element to JobCategory, and a wrong type is caught and printed,
	 * leaving the row's old text in place.
	 */
	List categories;
	Context context;

	public CategoryAdapter(List categories, Context context) {

		this.categories = categories;
		this.context = context;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		CategoryViewHolder holder;
		try {
			if (v == null) {
				holder = new CategoryViewHolder(this);
				v = View
						.inflate(context, R.layout.activity_news_category, null);
				holder.layout = (LinearLayout) v.findViewById(R.id.category_ll);
				holder.titleView = (TextView) v
						.findViewById(R.id.category_name);
				v.setTag(holder);
			} else {
				holder = (CategoryViewHolder) v.getTag();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If inflation or the tag lookup fails, the incoming view is returned as it is, which
			// is null when no recycled row was given.
			return v;
		}
		try {
			// Text is set on every call, so a recycled row always shows the name for its new
			// position.
			holder.titleView.setText(((JobCategory) categories.get(position))
					.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

}
