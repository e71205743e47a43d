/*
 * Feeds a grid where cell i shows iconIds[i] and labels[i], inflating each cell once and reusing
 * recycled cells through a GridViewHolder kept in the view's tag.
 */
package com.belrevik.xuyaoren.resume;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;

public class ResumeGridAdapter extends BaseAdapter{

	private Context context;//上下文
	private int[] iconIds;//按钮图标
	private String[] labels;//按钮文字

	public ResumeGridAdapter(Context context,int[] iconIds,String[] labels){
		this.context = context;//上下文
		this.iconIds = iconIds;//图标引用
		this.labels = labels;//按钮文字
	}

	@Override
	public int getCount() {
		// The count comes from iconIds alone; labels needs at least as many entries, otherwise
		// labels[position] throws and the catch below leaves that cell's label unchanged.
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) { 
		// Returns the boxed position rather than a data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;					
		try {
			if (convertView == null) {//convertView为空时视图为空
				holder = new GridViewHolder(this); //创建封装根布局和组件的实例
				convertView = View.inflate(context, R.layout.dialogview_gridui, null);//创建布局
				holder.icon = (ImageView)convertView.findViewById(R.id.icon);//创建图标
				holder.label = (TextView)convertView.findViewById(R.id.label);//创建标签
				// Text colour is set only when a cell is first created; recycled cells keep it.
				holder.label.setTextColor(Color.rgb(140, 140, 140));
				convertView.setTag(holder);//将封装对象注入视图中
			} else {				
				holder = (GridViewHolder)convertView.getTag();
			}
			holder.icon.setImageResource(iconIds[position]);
			holder.label.setText(labels[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
