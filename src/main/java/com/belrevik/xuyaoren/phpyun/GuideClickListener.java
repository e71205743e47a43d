/*
 * A click listener put on each guide picture. It keeps its adapter, and its onClick does nothing.
 */
package com.belrevik.xuyaoren.phpyun;

import android.view.View;
import android.view.View.OnClickListener;

class GuideClickListener implements OnClickListener {
	final GuidePagerAdapter adapter;

	GuideClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// 点击图片时不做处理
	}
}
