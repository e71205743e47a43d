/*
 * Adapts SkillList's skills to a list view, showing each skill name and a delete icon. Recycled
 * rows keep a SkillViewHolder in their tag. The icon's visibility is chosen from actionButton's
 * current text each time a row is bound.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeSkillInfo;

public class SkillListAdapter extends BaseAdapter {

    final SkillList list;

    public SkillListAdapter(SkillList skilllist) {
        super();
        list = skilllist;
    }

    public int getCount() {
        return list.skills.size();
    }

    public Object getItem(int position) {
        return list.skills.get(position);
    }

    /**
     * The row id equals the position, so it does not identify a skill across changes to the list.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SkillViewHolder holder;
        View view = convertView;
        try {
            // A recycled row reuses its tagged holder; only a new row is inflated.
            if (convertView != null) {
                holder = (SkillViewHolder) convertView.getTag();
                view = convertView;
            } else {
                holder = new SkillViewHolder(this);
                view = View.inflate(SkillList.activity, R.layout.listnameinfo, null);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.icon = (ImageView) view.findViewById(R.id.delete);
                view.setTag(holder);
            }
            holder.title.setText(((ResumeSkillInfo) list.skills.get(position)).getSkillName());
            holder.icon.setImageResource(R.drawable.delete);
            // The first button text hides the icon, and the second shows it and sends its clicks
            // to SkillList.activity. Other text leaves the recycled row's visibility as it was.
            if (list.actionButton.getText().equals("\u7F16\u8F91")) {
                holder.icon.setVisibility(View.GONE);
                return view;
            }
            if (list.actionButton.getText().equals("\u4FDD\u5B58")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setOnClickListener(SkillList.activity);
                return view;
            }
        } catch (Exception exception) {
            // Any failure while binding is printed, and the view is returned as it stands.
            exception.printStackTrace();
            return view;
        }
        return view;
    }
}
