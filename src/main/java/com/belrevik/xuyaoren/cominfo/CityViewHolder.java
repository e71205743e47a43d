/*
 * Caches the name TextView of one city row so a recycled row skips view lookup, and keeps the
 * adapter that made it.
 */
package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * 城市表 Item项的视图
 * @see CityListAdapter
 */
class CityViewHolder
{
    final CityListAdapter cityAdapter;

    TextView textView;

    CityViewHolder(CityListAdapter adapter)
    {
        this.cityAdapter = adapter;
    }
}
