/*
 * Lists ResumeSkillInfo items through listitem_skill rows, reusing recycled rows via the
 * SkillHolder in each view's tag. Level and category text are not shown raw. They are looked up in
 * the KeyValueStore passed to the constructor, with "user" as the second argument. The name is
 * shown as is, and the duration gets the suffix 个月.
 */
package com.belrevik.xuyaoren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.resume.ResumeSkillInfo;

import java.util.List;

public class SkillAdapter extends BaseAdapter{
	
	List items;
	Context context;
	KeyValueStore dictionary;
	
	public SkillAdapter(List items, Context context, KeyValueStore dictionary){
		this.items=items;
		this.context=context;
		this.dictionary=dictionary;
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
		SkillHolder holder=null;
		try {
			if(convertView==null){
				holder=new SkillHolder(this);
				view=View.inflate(context, R.layout.listitem_skill, null);
				holder.levelView=(TextView)view.findViewById(R.id.skill_level);
				holder.nameView=(TextView)view.findViewById(R.id.skill_name);
				holder.categoryView=(TextView)view.findViewById(R.id.skill_cate);
				holder.durationView=(TextView)view.findViewById(R.id.skill_year);
				view.setTag(holder);
			}else{
				view=convertView;
				holder=(SkillHolder)view.getTag();
			}
			// These steps run in order inside one catch of any Exception, so if a lookup or cast
			// fails, the later fields keep a recycled row's old text.
			holder.levelView.setText(dictionary.getValue(((ResumeSkillInfo)items.get(position)).getLevel(), "user"));
			holder.nameView.setText(((ResumeSkillInfo)items.get(position)).getSkillName());
			holder.categoryView.setText(dictionary.getValue(((ResumeSkillInfo)items.get(position)).getDescription(), "user"));
			// Duration is concatenated as text, so a duration of 18 shows 18个月.
			holder.durationView.setText(((ResumeSkillInfo)items.get(position)).getDuration()+"个月");
		  } catch(Exception e) { 
			  e.printStackTrace(); 
		  }
		return view;
	}

}
