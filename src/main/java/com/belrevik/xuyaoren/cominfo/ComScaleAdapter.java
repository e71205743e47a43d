/*
 * Lists company-scale options, one row per scale.ids entry, each showing the name scale.names maps
 * that id to. It uses the same row layout and text view id as the city lists, reuses rows through
 * ComScaleViewHolder tags, and inflates with the static ComScale.instance.
 */
package com.belrevik.xuyaoren.cominfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * 公司规模添加listView的adapter
 * @see ComScale
 */
public class ComScaleAdapter extends BaseAdapter
{
    final ComScale scale;

    public ComScaleAdapter(ComScale scale)
    {
        this.scale = scale;
    }

    @Override
    public int getCount()
    {
        return scale.ids.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Looks up by the id at this position, so with ids {"3", "7"}, getItem(0) returns
        // names.get("3").
        return scale.names.get(scale.ids[position]);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ComScaleViewHolder holder;
        if (convertView == null)
        {
            holder = new ComScaleViewHolder(this);
            convertView = View.inflate(ComScale.instance, R.layout.item_city_list,
                    null);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.co_info_item_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ComScaleViewHolder) convertView.getTag();
        }
        // There is no catch here, unlike the city adapters, so an id missing from names throws out
        // of getView.
        holder.textView.setText(scale.names.get(scale.ids[position]).toString());
        return convertView;
    }
}
