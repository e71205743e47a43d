/*
 * Builds one row per JobListing in the jobs list, showing the title, a location, the headcount and
 * the refresh time. The location joins the province, city and district names looked up by id in
 * the KeyValueStore under "city". Rows are reused through JobViewHolder tags. The list is held by
 * reference, so changes to it show after notifyDataSetChanged.
 */
package com.belrevik.xuyaoren.cominfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.util.List;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.searchjob.JobListing;

/**
 * 用于生成ListView中的每一项视图
 * @see CompanyJob
 */
public class JobListAdapter extends BaseAdapter
{
	/**
	 * Raw List; every element must be a JobListing, or the casts in getView throw.
	 */
	List jobs;
    Context context;
    /**
     * getView looks up each location id in this store with "city" as the second argument.
     */
    KeyValueStore cityDataService;
    
    public JobListAdapter(List jobs, Context context, KeyValueStore cityDataService)
    {
        this.jobs = jobs;
        this.context = context;
        this.cityDataService = cityDataService;
    }

    @Override
    public int getCount()
    {
	    return jobs.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return jobs.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		JobViewHolder holder;
		try {
			if (convertView != null)
			{
			    holder = (JobViewHolder) convertView.getTag();
			}
			else
			{
				holder = new JobViewHolder(this);
				convertView = View.inflate(context, R.layout.item_job_list, null);
				holder.titleView = (TextView)convertView.findViewById(R.id.jobTitle);
				holder.locationView = (TextView) convertView.findViewById(R.id.jobLocation);
				holder.headcountView = (TextView) convertView.findViewById(R.id.jobHeadcount);
				holder.timeView = (TextView) convertView.findViewById(R.id.jobRefreshTime);
				convertView.setTag(holder);
			}
			
			holder.titleView.setText(((JobListing)this.jobs.get(position)).getTitle());
			// The three names are joined with no separator, so lookups "A", "B" and "C" give
			// "ABC"; a null lookup appears as the text null.
			holder.locationView.setText(this.cityDataService.getValue(((JobListing)this.jobs.get(position)).getProvinceId(), "city") + this.cityDataService.getValue(((JobListing)this.jobs.get(position)).getCityId(), "city") + this.cityDataService.getValue(((JobListing)this.jobs.get(position)).getDistrictId(), "city"));
			holder.headcountView.setText("人数:" + ((JobListing)this.jobs.get(position)).getHeadcount());
			
			// 刷新时间以秒为单位
			Date date = new Date(Long.parseLong(((JobListing)this.jobs.get(position)).getRefreshTime()) * 1000L);
			// java.sql.Date prints only the date part as yyyy-mm-dd, so the time of day is
			// dropped.
			holder.timeView.setText(date.toString());
		}
		catch (NumberFormatException e)
	    {
	        // Only a non-numeric refresh time is caught: the fields already set keep their new
	        // text and the time view keeps its old text. Other exceptions leave getView.
	        e.printStackTrace();
	    }
		
		return convertView;	
	}
}
