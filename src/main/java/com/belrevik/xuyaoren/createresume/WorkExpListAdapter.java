/*
 * Adapter that shows the work-experience list's items as rows with a name and an edit icon. It
 * reads items on every call, so the list must refresh the adapter after the data changes. The icon
 * follows the text of the list's actionButton: it is hidden in browse mode and shown with a click
 * listener in edit mode.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.belrevik.xuyaoren.R;

/**
 * 用于填充工作经历列表的适配器。
 */
public class WorkExpListAdapter extends BaseAdapter {

    final WorkExpList list;

    public WorkExpListAdapter(final WorkExpList list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.list.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so they change when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        WorkExpViewHolder holder = null;
        View view = convertView;
        try {
            // 复用已有的视图，否则加载新视图并缓存其子视图。
            if (view != null) {
                // Only the else branch creates rows, and it always sets the tag, so a recycled
                // row's tag is a WorkExpViewHolder.
                holder = (WorkExpViewHolder) convertView.getTag();
            } else {
                holder = new WorkExpViewHolder(this);
                view = View.inflate(this.list.activity, R.layout.list_item, null);
                holder.name = (TextView) view.findViewById(R.id.attribute);
                holder.icon = (ImageView) view.findViewById(R.id.editBtn);
                view.setTag(holder);
            }

            // 项目名称
            holder.name.setText(this.list.items.get(position).getName());

            // 图标
            holder.icon.setImageResource(R.drawable.form);
            // Button text other than the two labels leaves a recycled row's previous visibility in
            // place.
            if(this.list.actionButton.getText().equals("编辑")){
                holder.icon.setVisibility(View.GONE);
            }else if(this.list.actionButton.getText().equals("保存")){
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setOnClickListener(this.list.activity);             
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

}
