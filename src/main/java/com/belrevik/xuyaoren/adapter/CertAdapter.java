/*
 * Binds certificate entries to rows of the listitem_experience layout, and reuses recycled rows
 * through the CertHolder stored in each row's tag. getView fills the title, name and content from
 * the entry at the position. It writes a start and end period only when both date strings are
 * present and parse as numbers. A parse failure is caught, so the row is still returned with the
 * text already set.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeCertEntry;

import java.sql.Date;
import java.util.List;

/**
 * List adapter for certificates. Each element of items must be a ResumeCertEntry.
 */
public class CertAdapter extends BaseAdapter{
	
	/**
	 * Held by reference, not copied. Positions index straight into it, and an element that is not
	 * a ResumeCertEntry throws a ClassCastException in getView, which is not caught.
	 */
	List items;
	Context context;
	
	public CertAdapter(List items, Context context){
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
		// The position doubles as the id, so an id follows the slot and not the entry when the
		// list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		CertHolder holder=null;
		try {
			// A new row is inflated and its four views are looked up once. A recycled convertView
			// is assumed to carry a CertHolder tag, so every row handed back must come from this
			// adapter.
			if(convertView==null){
				holder=new CertHolder(this);
				view=View.inflate(context, R.layout.listitem_experience, null);
				holder.titleView=(TextView)view.findViewById(R.id.comname_experience_info);
				holder.periodView=(TextView)view.findViewById(R.id.workcome_time);
				holder.nameView=(TextView)view.findViewById(R.id.post_details);
				holder.descView=(TextView)view.findViewById(R.id.post_desc_details);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(CertHolder)view.getTag();
			}
			holder.titleView.setText(((ResumeCertEntry)items.get(position)).getTitle());
			holder.nameView.setText(((ResumeCertEntry)items.get(position)).getName());
			holder.descView.setText(((ResumeCertEntry)items.get(position)).getContent());
			
			System.err.println("haha:"+((ResumeCertEntry)items.get(position)).getStartDate()+ "+++haha2:" + ((ResumeCertEntry)items.get(position)).getEndDate());
			// The period is written only when both dates are non-null and non-empty. Otherwise
			// periodView stays empty.
			holder.periodView.setText("");
			if( !(((ResumeCertEntry)items.get(position)).getStartDate() == null || ((ResumeCertEntry)items.get(position)).getStartDate().equals("")) && !(((ResumeCertEntry)items.get(position)).getEndDate() == null || ((ResumeCertEntry)items.get(position)).getEndDate().equals("")))
			{
				// Dates are stored as epoch seconds and multiplied by 1000 to get the milliseconds
				// that Date expects. toString prints them as yyyy-mm-dd.
				Date startDate = new Date(Long.parseLong(((ResumeCertEntry)items.get(position)).getStartDate())*1000);
				Date endDate = new Date(Long.parseLong(((ResumeCertEntry)items.get(position)).getEndDate())*1000);
				// Start and end are joined by 至 with no spaces, start first, and nothing checks
				// that the start precedes the end.
				holder.periodView.setText(startDate.toString()+"至"+endDate.toString());
			}
		  } catch(NumberFormatException e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
