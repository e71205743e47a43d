/*
 * Caches one row's three TextViews so a recycled row needs no findViewById calls; adapter is the
 * adapter that created it.
 */
package com.belrevik.xuyaoren.privateletter;

import android.widget.TextView;

/**
 * 求职咨询视图帮助类
 */
class PrivateLetterViewHolder {
	/**
	 * 发件人名视图
	 */
	TextView nicknameView;
	/**
	 * 收件人姓名视图
	 */
	TextView nameView;
	/**
	 * 时间视图
	 */
	TextView timeView;
	
	final PrivateLetterAdapter adapter;
	
	PrivateLetterViewHolder(PrivateLetterAdapter adapter) {
		this.adapter = adapter;
	}
}
