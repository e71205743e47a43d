/*
 * Supplies ProjectExpList's items to a list view, showing each entry's name and a delete icon. The
 * icon's visibility follows the current text of the list's actionButton. Rows are recycled, with a
 * ProjectExpViewHolder kept in each view's tag.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class ProjectExpAdapter extends BaseAdapter {

    final ProjectExpList list;

    public ProjectExpAdapter(ProjectExpList projectExpList) {
        super();
        list = projectExpList;
    }

    public int getCount() {
        return list.items.size();
    }

    public Object getItem(int position) {
        return list.items.get(position);
    }

    /**
     * The id is just the position, so it does not stay with an entry if items change order.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectExpViewHolder holder;
        View view = convertView;
        try {
            // A recycled row already carries its holder in its tag; only a new row is inflated and
            // has its views looked up.
            if (convertView != null) {
                holder = (ProjectExpViewHolder) convertView.getTag();
                view = convertView;
            } else {
                holder = new ProjectExpViewHolder(this);
                view = View.inflate(ProjectExpList.activity, R.layout.listnameinfo, null);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.icon = (ImageView) view.findViewById(R.id.delete);
                view.setTag(holder);
            }
            holder.title.setText(((com.belrevik.xuyaoren.resume.ResumeProjectEntry) list.items.get(position)).getName());
            holder.icon.setImageResource(R.drawable.delete);
            // With the first button text the icon is hidden; with the second it is shown and
            // clicks go to ProjectExpList.activity. Any other text leaves the visibility a
            // recycled row already had.
            if (list.actionButton.getText().equals("\u7F16\u8F91")) {
                holder.icon.setVisibility(View.GONE);
            } else if (list.actionButton.getText().equals("\u4FDD\u5B58")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setOnClickListener(ProjectExpList.activity);
            }
            return view;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }
}
