/*
 * Caches the four text views of one company row so getView can refill a recycled row without new
 * lookups.
 */
package com.belrevik.xuyaoren.famouscom;

import android.widget.TextView;

class ViewHolder{
	final FamousComAdapter adapter;
	
	ViewHolder(FamousComAdapter adapter){
		this.adapter = adapter;
	}
	
	// 企业名
	TextView nameView;
	// 行业
	TextView industryView;
	// 公司规模
	TextView scaleView;
	// 城市
	TextView addressView;
}
