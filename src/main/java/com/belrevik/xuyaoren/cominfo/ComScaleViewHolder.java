/*
 * Caches the name TextView of one scale row so a recycled row skips view lookup, and keeps its
 * adapter.
 */
package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * 公司规模 Item项的视图
 * @see ComScaleAdapter
 */
class ComScaleViewHolder
{
    final ComScaleAdapter comScaleAdapter;

    TextView textView;

    ComScaleViewHolder(ComScaleAdapter adapter)
    {
        this.comScaleAdapter = adapter;
    }
}
