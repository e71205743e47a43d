/*
 * Binds TrainExpList.items to rows of the listnameinfo layout, showing each ResumeSection's name
 * and a delete icon. The items are read afresh on every call, so after the list is replaced the
 * handler installs a new adapter. The icon is hidden while list.actionButton reads "编辑". While it
 * reads "保存", the icon is shown with the activity as its click listener. Changing the button text
 * and re-binding therefore switches the list between viewing and deleting.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeSection;

public class TrainExpAdapter extends BaseAdapter {

    final TrainExpList list;

    public TrainExpAdapter(TrainExpList trainExpList) {
	super();
	this.list = trainExpList;
    }

    public int getCount() {
	return list.items.size();
    }

    public Object getItem(int position) {
	return list.items.get(position);
    }

    /**
     * The row position doubles as the id, so ids are not stable across reloads.
     */
    public long getItemId(int position) {
	return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
	TrainExpViewHolder viewholder = null;
	View view = convertView;
	try {
	    if (convertView != null) {
		// Recycled rows carry their holder as the tag, which skips the findViewById lookups.
		viewholder = (TrainExpViewHolder) convertView.getTag();
		view = convertView;
	    } else {
		viewholder = new TrainExpViewHolder(this);
		view = View.inflate(TrainExpList.activity, R.layout.listnameinfo, null);
		viewholder.nameView = (TextView) view.findViewById(R.id.name);
		viewholder.iconView = (ImageView) view.findViewById(R.id.button);
		view.setTag(viewholder);
	    }
	    viewholder.nameView.setText(((ResumeSection) list.items
		    .get(position)).getName());
	    viewholder.iconView.setImageResource(R.drawable.delete);
	    // Any other button text leaves the icon's visibility as the recycled row last had it.
	    if (list.actionButton.getText().equals("编辑")) {
		viewholder.iconView.setVisibility(View.GONE);
	    } else if (list.actionButton.getText().equals("保存")) {
		viewholder.iconView.setVisibility(View.VISIBLE);
		viewholder.iconView.setOnClickListener(TrainExpList.activity);
	    }
	} catch (Exception e) {
	    // Errors such as a failed cast are swallowed, and the view is returned even if it was not
	    // fully bound.
	    e.printStackTrace();
	}
	return view;
    }
}
