/*
 * Plain holder for one share option's label, icon and click listener.
 */
package com.belrevik.xuyaoren.share;

import android.graphics.Bitmap;
import android.view.View;

public class ShareItem {
	// 名称
	public String label;

	// 图片
	public Bitmap logo;

	// 点击监听事件
	public View.OnClickListener listener;
}
