/*
 * Feeds a list view with one row per education entry. The constructor keeps the caller's list and
 * context. On first use, getView inflates listitem_education and caches its five text views in an
 * EducationHolder stored as the row's tag. On later calls it reuses a recycled row by reading that
 * tag back. Every element of items is cast to ResumeEducationEntry, and the row id is simply the
 * position.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeEducationEntry;

import java.sql.Date;
import java.util.List;

public class EducationAdapter extends BaseAdapter{
	
	List items;
	Context context;
	
	public EducationAdapter(List items, Context context){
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		EducationHolder holder=null;
		try {
			// A recycled convertView must come from this adapter, since its tag is cast straight
			// to EducationHolder.
			if(convertView==null){
				holder=new EducationHolder(this);
				view=View.inflate(context, R.layout.listitem_education, null);
				holder.periodView=(TextView)view.findViewById(R.id.uni_time);
				holder.schoolView=(TextView)view.findViewById(R.id.uni_name);
				holder.majorView=(TextView)view.findViewById(R.id.uni_major);
				holder.degreeView=(TextView)view.findViewById(R.id.uni_desc);
				holder.descView=(TextView)view.findViewById(R.id.uni_desc_details);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(EducationHolder)view.getTag();
			}
			holder.schoolView.setText(((ResumeEducationEntry)items.get(position)).getSchool());
			holder.majorView.setText(((ResumeEducationEntry)items.get(position)).getMajor());
			holder.degreeView.setText(((ResumeEducationEntry)items.get(position)).getDegree());
			holder.descView.setText(((ResumeEducationEntry)items.get(position)).getDescription());
			// "0" means no date here. An empty string passes this check, fails in parseLong, and
			// the catch leaves the period empty.
			holder.periodView.setText("");
			if( !(((ResumeEducationEntry)items.get(position)).getStartDate() == null || ((ResumeEducationEntry)items.get(position)).getStartDate().equals("0")) && !(((ResumeEducationEntry)items.get(position)).getEndDate() == null || ((ResumeEducationEntry)items.get(position)).getEndDate().equals("0")))
			{
				// Values are read as epoch seconds: "1262304000" becomes 1262304000000 ms, which
				// java.sql.Date prints as 2010-01-01 in a UTC time zone.
				Date startDate = new Date(Long.parseLong(((ResumeEducationEntry)items.get(position)).getStartDate())*1000);
				Date endDate = new Date(Long.parseLong(((ResumeEducationEntry)items.get(position)).getEndDate())*1000);
				// The period reads start, then 至, then end, each in yyyy-mm-dd form.
				holder.periodView.setText(startDate.toString()+"至"+endDate.toString());
			}	
		  } catch(NumberFormatException e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
