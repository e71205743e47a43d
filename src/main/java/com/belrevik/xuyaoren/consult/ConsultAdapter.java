/*
 * Binds a list of ConsultItem entries to ListView rows and reuses row views through a
 * ConsultViewHolder kept in each view's tag. Each row shows a title, a colored label followed by
 * the content, a date built from a timestamp in seconds, and a reply line that appears only when a
 * reply exists.
 */
package com.belrevik.xuyaoren.consult;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

import java.sql.Date;
import java.util.List;

public class ConsultAdapter extends BaseAdapter {
	/**
	 * This is a raw list, and getView casts every element to ConsultItem, so any other element
	 * type throws ClassCastException there.
	 */
	List items;
	Context context;
	public ConsultAdapter(List items, Context context){
		this.items = items;
		this.context = context;
	}
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is just the position, so ids change whenever the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultViewHolder holder=null;
		try{
			// A recycled view already carries the holder set in its tag below, so only a freshly
			// inflated row needs the findViewById lookups.
			if(convertView!=null){
				holder=(ConsultViewHolder)convertView.getTag();
			}else{
				holder=new ConsultViewHolder(this);
				convertView=View.inflate(context, R.layout.activity_consult_list_item, null);	
				holder.title=(TextView)convertView.findViewById(R.id.job_name);	
				holder.label=(TextView)convertView.findViewById(R.id.label);
				holder.date=(TextView)convertView.findViewById(R.id.date);
				holder.reply=(TextView)convertView.findViewById(R.id.replay);
				convertView.setTag(holder);
			}
			holder.title.setText(((ConsultItem)items.get(position)).getTitle());
			// Html.fromHtml renders the label in a colored span with a trailing colon, then the
			// content, which is parsed as HTML too.
			String content="<font color='#a55717'>" + ((ConsultItem)items.get(position)).getLabel() + ":</font>" +((ConsultItem)items.get(position)).getContent();
			holder.label.setText(Html.fromHtml(content));
			// the time is given in seconds
			Date dt = new Date(Long.parseLong(((ConsultItem)items.get(position)).getTime()) * 1000l);
			// java.sql.Date.toString prints only the yyyy-mm-dd part, so a time of "1400000000"
			// becomes 1400000000000 ms and shows as a date with no clock time.
			holder.date.setText(dt.toString());	
			// The reply line is hidden for both a null and an empty reply.
			if(((ConsultItem)items.get(position)).getReply()!=null&&!((ConsultItem)items.get(position)).getReply().equals(""))
			{
				holder.reply.setVisibility(View.VISIBLE);
			} else {
				holder.reply.setVisibility(View.GONE);
			}
			// With a null reply this text contains "null", but the view is already GONE in that
			// case.
			String reply="<font color='#79944a'>回复：</font>" +((ConsultItem)items.get(position)).getReply();
			holder.reply.setText(Html.fromHtml(reply));		
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return convertView;

	}
	

}
