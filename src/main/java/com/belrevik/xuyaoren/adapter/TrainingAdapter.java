/*
 * Binds training entries to rows of the listitem_activity layout, with the same holder-in-tag
 * recycling as the certificate list. The entry's name goes to the title view and its title goes to
 * the organisation view. A period is written only when both date strings are non-null and not "0",
 * and a non-numeric date is caught so the row is still returned.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeSection;

import java.sql.Date;
import java.util.List;

/**
 * List adapter for training entries. Each element of items must be a ResumeSection.
 */
public class TrainingAdapter extends BaseAdapter{
	
	/**
	 * Held by reference. Every element must be a ResumeSection, or getView throws a
	 * ClassCastException that nothing catches.
	 */
	List items;
	Context context;
	
	public TrainingAdapter(List items, Context context){
		this.items=items;
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not tied to entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		TrainingHolder holder=null;
		try {
			// Views are looked up once per new row. A recycled convertView is assumed to carry a
			// TrainingHolder tag.
			if(convertView==null){
				holder=new TrainingHolder(this);
				view=View.inflate(context, R.layout.listitem_activity, null);
				holder.periodView=(TextView)view.findViewById(R.id.reward_time);
				holder.titleView=(TextView)view.findViewById(R.id.rewardsname);
				holder.orgView=(TextView)view.findViewById(R.id.reward_org);
				holder.descView=(TextView)view.findViewById(R.id.traincontent);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(TrainingHolder)view.getTag();
			}
			holder.titleView.setText(((ResumeSection)items.get(position)).getName());
			holder.orgView.setText(((ResumeSection)items.get(position)).getTitle());
			holder.descView.setText(((ResumeSection)items.get(position)).getContent());
			// The start and end dates hold epoch seconds, where "0"
			// means unset. Both must be present for the period to be written.
			holder.periodView.setText("");
			// An empty date string is not excluded here. It reaches parseLong, throws, and the
			// period stays empty.
			if( !(((ResumeSection)items.get(position)).getStartDate() == null || ((ResumeSection)items.get(position)).getStartDate().equals("0")) && !(((ResumeSection)items.get(position)).getEndDate() == null || ((ResumeSection)items.get(position)).getEndDate().equals("0")))
			{
				// Seconds times 1000 gives milliseconds. A non-numeric value ends in the catch,
				// leaving the period empty.
				Date startDate = new Date(Long.parseLong(((ResumeSection)items.get(position)).getStartDate())*1000);
				Date endDate = new Date(Long.parseLong(((ResumeSection)items.get(position)).getEndDate())*1000);
				// Start first, then 至, then end, with no check on their order.
				holder.periodView.setText(startDate.toString()+"至"+endDate.toString());
			}
		  } catch(NumberFormatException e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
