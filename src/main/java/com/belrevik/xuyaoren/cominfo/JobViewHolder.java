/*
 * Caches the title, location, headcount and time views of one job row so a recycled row skips view
 * lookup.
 */
package com.belrevik.xuyaoren.cominfo;

import android.widget.TextView;

/**
 * “相关职位列表”的Item项的视图
 * @see JobListAdapter
 */
class JobViewHolder
{
    TextView titleView;

    TextView locationView;

    TextView headcountView;

    TextView timeView;

    final JobListAdapter adapter;

    JobViewHolder(JobListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
