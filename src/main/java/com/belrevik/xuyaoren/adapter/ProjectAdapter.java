/*
 * Feeds a list view with one row per ResumeProjectEntry. On first use it inflates listitem_project
 * and caches its five text views in a ProjectHolder set as the view's tag, so recycled rows skip
 * the lookups. Name, role, description and system are copied straight in. The period is derived
 * from two epoch-second strings and shown as start 至 end. Only NumberFormatException is caught, so
 * a bad cast or index propagates to the list view.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeProjectEntry;

import java.sql.Date;
import java.util.List;

public class ProjectAdapter extends BaseAdapter{
	
	List items;
	Context context;
	
	public ProjectAdapter(List items, Context context){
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
		ProjectHolder holder=null;
		try {
			if(convertView==null){
				holder=new ProjectHolder(this);
				view=View.inflate(context, R.layout.listitem_project, null);
				holder.periodView=(TextView)view.findViewById(R.id.project_time);
				holder.nameView=(TextView)view.findViewById(R.id.comname_project_info);
				holder.roleView=(TextView)view.findViewById(R.id.post_project);
				holder.descView=(TextView)view.findViewById(R.id.post_desc);
				holder.systemView=(TextView)view.findViewById(R.id.project_desc_details);
				view.setTag(holder);
			}else{
				view=convertView;
				// The tag is cast to ProjectHolder, so convertView must be a row this adapter
				// built.
				holder=(ProjectHolder)view.getTag();
			}
			holder.nameView.setText(((ResumeProjectEntry)items.get(position)).getName());
			holder.roleView.setText(((ResumeProjectEntry)items.get(position)).getRole());
			holder.descView.setText(((ResumeProjectEntry)items.get(position)).getDescription());
			holder.systemView.setText(((ResumeProjectEntry)items.get(position)).getSystem());
			// "0" means no date. Both dates must be present, or periodView stays empty.
			holder.periodView.setText("");
			// Both sides of the && need a non-null value other than "0"; with a start of
			// "1262304000" and an end of "0" the row shows no period.
			if( !(((ResumeProjectEntry)items.get(position)).getStartDate() == null || ((ResumeProjectEntry)items.get(position)).getStartDate().equals("0")) && !(((ResumeProjectEntry)items.get(position)).getEndDate() == null || ((ResumeProjectEntry)items.get(position)).getEndDate().equals("0")))
			{
				// Epoch seconds times 1000 gives milliseconds. An unparsable value ends in the catch
				// below, leaving the period empty.
				Date startDate = new Date(Long.parseLong(((ResumeProjectEntry)items.get(position)).getStartDate())*1000);
				Date endDate = new Date(Long.parseLong(((ResumeProjectEntry)items.get(position)).getEndDate())*1000);
				// java.sql.Date.toString gives yyyy-mm-dd in the default time zone, so 1262304000
				// seconds prints as 2010-01-01 in UTC.
				holder.periodView.setText(startDate.toString()+"至"+endDate.toString());
			}
			
		  } catch(NumberFormatException e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
