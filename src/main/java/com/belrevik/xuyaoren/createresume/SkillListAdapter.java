package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SkillViewHolder holder;
        View view = convertView;
        try {
            if (convertView != null) {
                holder = (SkillViewHolder) convertView.getTag();
                view = convertView;
            } else {
                holder = new SkillViewHolder(this);
                view = View.inflate(SkillList.activity, 0x7f03001f, null);
                holder.title = (TextView) view.findViewById(0x7f0b0004);
                holder.icon = (ImageView) view.findViewById(0x7f0b002b);
                view.setTag(holder);
            }
            holder.title.setText(((ResumeSkillInfo) list.skills.get(position)).getSkillName());
            holder.icon.setImageResource(0x7f020026);
            if (list.actionButton.getText().equals("\u7F16\u8F91")) {
                holder.icon.setVisibility(8);
                return view;
            }
            if (list.actionButton.getText().equals("\u4FDD\u5B58")) {
                holder.icon.setVisibility(0);
                holder.icon.setOnClickListener(SkillList.activity);
                return view;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return view;
        }
        return view;
    }
}
