/*
 * Supplies the rows of the education list from eduExpList.items, each showing the entry's name and
 * an icon. Whether the icon shows depends on the current text of eduExpList.loadButton, so the
 * list has to be redrawn after that text changes for icons to appear or disappear.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeEducationEntry;

public class EduExpAdapter extends BaseAdapter {

	final EduExpList eduExpList;

	public EduExpAdapter(EduExpList eduexplist) {
		super();
		eduExpList = eduexplist;
	}

	@Override
	public int getCount() {
		return eduExpList.items.size();
	}

	@Override
	public Object getItem(int position) {
		return eduExpList.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when an entry before them is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EduExpViewHolder holder = null;
		try {
			// Rows are recycled: a new view gets a holder stored as its tag, and a reused view
			// returns its holder, which avoids repeated findViewById calls.
			if (convertView == null) {
				holder = new EduExpViewHolder(this);
				convertView = View.inflate(EduExpList.instance, R.layout.list_item, null);
				holder.title = ((TextView) convertView.findViewById(R.id.title));
				holder.image = ((ImageView) convertView.findViewById(R.id.image));
				convertView.setTag(holder);

			} else {
				holder = (EduExpViewHolder) convertView.getTag();
			}

			holder.title.setText(((ResumeEducationEntry) eduExpList.items.get(position)).getName());
			holder.image.setImageResource(R.drawable.icon47);
			// With the edit label the icon is hidden; with the save label it is shown and its
			// clicks go to EduExpList.instance. With any other label the icon keeps whatever
			// visibility the recycled view last had.
			if (eduExpList.loadButton.getText().equals("编辑")) {
				holder.image.setVisibility(View.GONE);
			} else if (eduExpList.loadButton.getText().equals("保存")) {
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setOnClickListener(EduExpList.instance);
				return convertView;
			}
			return convertView;
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
