/*
 * Adapter that shows the list activity's items as rows, each with a name and an edit icon. It
 * reads the activity's items list on every call, so after that list changes the adapter must be
 * replaced or notified. The icon's visibility follows the text of the activity's loadButton, so
 * the same rows serve both browse mode and edit mode.
 */
package com.belrevik.xuyaoren.createresume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.belrevik.xuyaoren.R;

/**
 * 用于填充证书列表的适配器。
 */
public class CertExpListAdapter extends BaseAdapter {

    final CertExpList activity;

    public CertExpListAdapter(final CertExpList activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.activity.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Row ids are just positions, so they shift when items are removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        CertExpViewHolder holder = null;
        View view = convertView;
        try {
            // 复用已有的视图，否则加载新视图并缓存其子视图。
            if (view != null) {
                // Only the else branch creates rows, and it always sets the tag, so this cast
                // holds.
                holder = (CertExpViewHolder) convertView.getTag();
            } else {
                holder = new CertExpViewHolder(this);
                view = View.inflate(CertExpList.instance, R.layout.list_item, null);
                holder.nameView=(TextView)view.findViewById(R.id.attribute);
                holder.iconView=(ImageView)view.findViewById(R.id.editBtn);
                view.setTag(holder);
            }

            // 项目名称
            holder.nameView.setText(this.activity.items.get(position).getName());

            // 图标
            holder.iconView.setImageResource(R.drawable.form);
            // When the button reads "编辑", the icon is hidden. When it reads "保存", the icon shows
            // and sends its clicks to the activity. Any other text leaves a recycled row's earlier
            // visibility in place.
            if(activity.loadButton.getText().equals("编辑")){
                holder.iconView.setVisibility(View.GONE);
            }else if(activity.loadButton.getText().equals("保存")){
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setOnClickListener(CertExpList.instance);             
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

}
