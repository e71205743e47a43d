/*
 * Lists the sub-cities of the parent chosen by city.cityKey. subCities maps that key to an array
 * of ids, and each row shows the name that names maps the id to. Rows reuse views through
 * ThreeCityViewHolder tags and inflate with ThreeCity.instance.
 */
package com.belrevik.xuyaoren.cominfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

/**
 * 三级城市 三级城市添加listView的适配器
 * @see ThreeCity
 */
public class ThreeCityAdapter extends BaseAdapter
{
    final ThreeCity city;

    public ThreeCityAdapter(ThreeCity city)
    {
        this.city = city;
    }

    @Override
    public int getCount()
    {
        // A key absent from subCities makes this throw. Changing cityKey changes the count, but
        // the list redraws only after a notify or a new adapter.
        return ((String[]) city.subCities.get(city.cityKey)).length;
    }

    @Override
    public Object getItem(int position)
    {
        // For example, with cityKey "5" mapped to {"51", "52"}, position 1 returns
        // names.get("52").
        return city.names.get(((String[]) city.subCities.get(city.cityKey))[position]);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        try
        {
            ThreeCityViewHolder holder;
            if (convertView != null)
            {
                holder = (ThreeCityViewHolder) convertView.getTag();
            }
            else
            {
                holder = new ThreeCityViewHolder(this);
                convertView = View.inflate(
                		ThreeCity.instance, R.layout.item_city_list, null);
                holder.textView = (TextView) convertView
                        .findViewById(R.id.co_info_item_name);
                convertView.setTag(holder);
            }
            // Failures here, such as an id with no name, are logged and the row is returned as it
            // was.
            holder.textView.setText(city.names.get(((String[]) city.subCities.get(city.cityKey))[position])
                    .toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return convertView;
    }	
}
