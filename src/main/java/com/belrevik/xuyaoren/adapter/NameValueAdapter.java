/*
 * Shows ResumeLinkEntry items as name/value rows from listitem_name_value, reusing recycled rows
 * through the NameValueHolder kept in each view's tag; the row id is the position.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.resume.ResumeLinkEntry;

import java.util.List;

public class NameValueAdapter extends BaseAdapter{
	
	Context context;
	List items;
	
	public NameValueAdapter(Context context, List items){
		this.context=context;
		this.items=items;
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
		NameValueHolder holder=null;
		try {
			if(convertView==null){
				holder=new NameValueHolder(this);
				view=View.inflate(context, R.layout.listitem_name_value, null);
				holder.nameView=(TextView)view.findViewById(R.id.nameTextView);
				holder.valueView=(TextView)view.findViewById(R.id.valueTextView);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(NameValueHolder)view.getTag();
			}
			// The catch below takes any exception, a bad cast included. It is printed and the row
			// is returned as filled so far, so a recycled row keeps its old text in fields not yet
			// set.
			holder.nameView.setText(((ResumeLinkEntry)items.get(position)).getName());
			holder.valueView.setText(((ResumeLinkEntry)items.get(position)).getValue());
		  } catch(Exception e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
