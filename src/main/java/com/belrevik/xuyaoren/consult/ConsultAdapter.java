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

/**
 * Binds ConsultItem rows; the list is shared with ConsultList, so clearing it there empties this
 * adapter too.
 */
public class ConsultAdapter extends BaseAdapter {
	List items;
	Context context;
	public ConsultAdapter(List items, Context context){
		this.items = items;
		this.context = context;
	}
	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ConsultViewHolder holder=null;
		// Only NumberFormatException is caught here; other exceptions leave this method.
		try{
			if(arg1!=null){
				holder=(ConsultViewHolder)arg1.getTag();
			}else{
				holder=new ConsultViewHolder(this);
				arg1=View.inflate(context, R.layout.activity_consult_list_item, null);	
				holder.title=(TextView)arg1.findViewById(R.id.job_name);	
				holder.label=(TextView)arg1.findViewById(R.id.label);
				holder.date=(TextView)arg1.findViewById(R.id.date);
				holder.reply=(TextView)arg1.findViewById(R.id.replay);
				arg1.setTag(holder);
			}
			holder.title.setText(((ConsultItem)items.get(arg0)).getTitle());
			// Label and content are inserted into the HTML as they are, so any markup in them is
			// rendered by Html.fromHtml.
			String content="<font color='#a55717'>" + ((ConsultItem)items.get(arg0)).getLabel() + ":</font>" +((ConsultItem)items.get(arg0)).getContent();
			holder.label.setText(Html.fromHtml(content));
			// the time is given in seconds
			Date dt = new Date(Long.parseLong(((ConsultItem)items.get(arg0)).getTime()) * 1000l);
			// Time is seconds times 1000, e.g. "1400000000" becomes 1400000000000 ms;
			// java.sql.Date prints only the yyyy-mm-dd date part.
			holder.date.setText(dt.toString());	
			if(((ConsultItem)items.get(arg0)).getReply()!=null&&!((ConsultItem)items.get(arg0)).getReply().equals(""))
			{
				holder.reply.setVisibility(View.VISIBLE);
			} else {
				holder.reply.setVisibility(View.GONE);
			}
			String reply="<font color='#79944a'>回复：</font>" +((ConsultItem)items.get(arg0)).getReply();
			holder.reply.setText(Html.fromHtml(reply));		
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return arg1;

	}
	

}
