/*
 * Holds one third-level city item's text view together with the adapter it was built with.
 */
package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * 三级城市 三级城市Item项的视图
 * @see ThreeCityAdapter
 */
class ThreeCityViewHolder
{
    final ThreeCityAdapter adapter;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    TextView textView;

    ThreeCityViewHolder(ThreeCityAdapter adapter)
    {
        this.adapter = adapter;
    }
}
