/*
 * Caches one record row's four TextViews so recycled rows skip findViewById; adapter is the
 * adapter that created it.
 */
package com.belrevik.xuyaoren.record;

import android.widget.TextView;

/**
 * 简历投递记录帮助类
 */
class RecordViewHolder {
	/**
	 * 工作题目
	 */
	TextView titleView;
	/**
	 * 公司名
	 */
	TextView companyView;
	/**
	 * 时间
	 */
	TextView timeView;
	/**
	 * 状态
	 */
	TextView statusView;
	
	final RecordAdapter adapter;
	
	RecordViewHolder(RecordAdapter adapter) {
		this.adapter = adapter;
	}
}
