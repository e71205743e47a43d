/*
 * Keeps one grid cell's icon and label views; getView stores it as the cell's tag to reuse
 * recycled cells.
 */
package com.belrevik.xuyaoren.resume;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 封装对象的类
 * */
class GridViewHolder{
	
	final ResumeGridAdapter adapter;

	GridViewHolder(ResumeGridAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView icon;//图标
	

	TextView label;//标签
}
