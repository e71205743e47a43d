/*
 * Feeds a ListView with one row per entry of city.cityIds. Each row shows the name that city.names
 * maps that id to. Rows reuse recycled views through a CityViewHolder stored as the view's tag.
 * New rows are inflated with the static City.instance as context, so that must be set before the
 * list draws.
 */
package com.belrevik.xuyaoren.cominfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * 城市表 添加listView的适配器
 * @see City
 */
public class CityListAdapter extends BaseAdapter
{
    /**
     * Read on every call and never copied, so cityIds and names must already be filled when the
     * adapter is attached.
     */
    final City city;

    public CityListAdapter(City city)
    {
        this.city = city;
    }

    @Override
    public int getCount()
    {
        return city.cityIds.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the name object, not the id, so an id absent from names yields null here.
        return city.names.get(city.cityIds[position]);
    }

    @Override
    public long getItemId(int position)
    {
        // Position doubles as id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        try
        {
            CityViewHolder holder;
            if (convertView != null)
            {
                // A recycled row already carries the holder set below, so findViewById is not
                // repeated.
                holder = (CityViewHolder) convertView.getTag();
            }
            else
            {
                holder = new CityViewHolder(this);
                convertView = View.inflate(
                        City.instance, R.layout.item_city_list, null);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.co_info_item_name);
                convertView.setTag(holder);
            }
            // If names lacks the id, toString throws; the catch logs it and the row is returned
            // with whatever text it already had.
            holder.textView.setText(city.names.get(city.cityIds[position])
                    .toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return convertView;
    }
}
