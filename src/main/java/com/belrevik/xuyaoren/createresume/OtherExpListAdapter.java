/*
 * Feeds OtherExpList.items, cast to ResumeLinkEntry, into the list view as title rows, reusing row
 * views through an OtherExpViewHolder kept in each view's tag. The row's trailing icon acts as a
 * delete button. Its visibility follows the text of the list screen's action button at the moment
 * a row is drawn.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeLinkEntry;

public class OtherExpListAdapter extends BaseAdapter {
	final OtherExpList otherExpList;

	public OtherExpListAdapter(OtherExpList otherexplist) {
		super();
		otherExpList = otherexplist;
	}

	public int getCount() {
		return this.otherExpList.items.size();
	}

	public Object getItem(int position) {
		return otherExpList.items.get(position);
	}

	/**
	 * The position serves as the id, so ids shift when items are removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			OtherExpViewHolder holder = null;
			if (view != null) {
				holder = (OtherExpViewHolder) view.getTag();
			} else {
				holder = new OtherExpViewHolder(this);
				view = View.inflate(OtherExpList.instance,R.layout.resume_result_item, null);
				holder.titleView = ((TextView) view
						.findViewById(R.id.title));
				holder.deleteView = ((ImageView) view
						.findViewById(R.id.delete_btn));
				view.setTag(holder);
			}

			holder.titleView.setText(((ResumeLinkEntry) otherExpList.items
					.get(position)).getTitle());
			holder.deleteView.setImageResource(R.drawable.arrow_right);
			// Text 编辑 hides the icon, and 保存 shows it and routes its clicks to the list activity.
			// Any other text leaves a recycled row's previous visibility and listener in place.
			if (otherExpList.actionButton.getText().equals("编辑")) {
				holder.deleteView.setVisibility(View.GONE);
			} else if (otherExpList.actionButton.getText().equals("保存")) {
				holder.deleteView.setVisibility(View.VISIBLE);
				holder.deleteView.setOnClickListener(OtherExpList.instance);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return view;
	}
}
