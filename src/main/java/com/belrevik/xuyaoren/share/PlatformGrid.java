/*
 * Builds one page of the share panel as a vertical stack of rows. The pager creates it and passes
 * its shared click listener. setData then stores the row count and the page's items and lays them
 * out in horizontal rows of config.columnCount equal cells. A Platform item takes its logo from
 * the bitmap resource logo_ plus its name, its label from the string resource named after it, and
 * the pager's listener. Any other item is cast to ShareItem and supplies its own logo, label and
 * listener, and each cell carries its item as tag.
 */
package com.belrevik.xuyaoren.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.R;

class PlatformGrid extends LinearLayout {
	
	private PlatformPagerAdapter pager;
	// 共有多少行
	private int rowCount;
	// 本页显示的项
	private Object[] items;
	
	private OnClickListener clickListener;
	
	public PlatformGrid(PlatformPagerAdapter pager) {
		super(pager.config.getContext());
		this.pager = pager;
		this.clickListener = pager.clickListener;
	}
	
	private Bitmap loadLogo(Platform plat) {
		Bitmap bm = null;
		if (plat == null) {
			return bm;
		}
		String platName = plat.getName();
		if (platName == null) {
			return bm;
		}

		platName = "logo_" + platName;
		int id = R.getBitmapRes(getContext(), platName);
		bm = BitmapFactory.decodeResource(getResources(), id);
		return bm;
	}
	
	/**
	 * buildRows appends without removing existing children, so each call adds another set of rows.
	 */
	public void setData(int row, Object[] items) {
		this.rowCount = row;
		this.items = items;
		buildRows();
	}
	
	@SuppressWarnings("deprecation")
	private void buildRows() {
		int padding = R.dipToPx(getContext(), 5);
		setPadding(0, padding, 0, padding);
		setOrientation(LinearLayout.VERTICAL);
		
		int count = items == null ? 0 : items.length;
		int realColumn = pager.config.columnCount;
		// realRow is the number of rows the items fill, rounded up: 7 items in 4 columns give 1,
		// plus 1 for the remainder, so 2.
		int realRow = count / realColumn;
		if (count % realColumn > 0) {
			realRow++;
		}
		// One params object with weight 1 is shared by rows and cells, giving rows equal heights
		// and cells equal widths.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		lp.weight = 1;
		// rowCount rows are added even when the items need fewer, so a short last page keeps the
		// row heights of a full one; rows past realRow stay empty.
		for (int i = 0; i < rowCount; i++) {
			LinearLayout ll = new LinearLayout(getContext());
			ll.setLayoutParams(lp);
			ll.setPadding(padding, 0, padding, 0);
			addView(ll);
	
			if (i >= realRow) {
				continue;
			}
	
			int fromItem = i * realColumn;
			for (int j = 0; j < realColumn; j++) {
				int itemPos = fromItem + j;
				// Empty filler cells keep a partly filled row's cells the same width as full rows:
				// with 7 items in 4 columns, position 7 becomes a filler.
				if (itemPos >= count) {
					LinearLayout itemLl = new LinearLayout(getContext());
					itemLl.setLayoutParams(lp);
					ll.addView(itemLl);
				} else {
					LinearLayout itemLl = createItemView(itemPos, clickListener, getContext());
					itemLl.setTag(items[itemPos]);
					itemLl.setLayoutParams(lp);
					ll.addView(itemLl);
				}
			}
		}
	}
	
	private LinearLayout createItemView(int position, OnClickListener l, Context context) {
		Bitmap bm;
		String label;
		OnClickListener listener;
		if (items[position] instanceof Platform) {
			// 平台项
			bm = loadLogo((Platform) items[position]);
			label = getPlatformLabel((Platform) items[position]);
			listener = l;
		} else {
			// 自定义项
			bm = ((ShareItem) items[position]).logo;
			label = ((ShareItem) items[position]).label;
			listener = ((ShareItem) items[position]).listener;
		}

		LinearLayout itemLl = new LinearLayout(context);
		itemLl.setOrientation(LinearLayout.VERTICAL);
		
		ImageView iconIv = new ImageView(context);
		int padding = R.dipToPx(context, 5);
		iconIv.setPadding(padding, padding, padding, padding);
		iconIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(padding, padding, padding, padding);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		iconIv.setLayoutParams(lp);
		iconIv.setImageBitmap(bm);
		itemLl.addView(iconIv);
		
		TextView nameTv = new TextView(context);
		nameTv.setTextColor(0xFFFFFFFF);
		nameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		nameTv.setSingleLine();
		nameTv.setIncludeFontPadding(false);
		lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		lp.weight = 1;
		lp.setMargins(padding, 0, padding, padding);
		nameTv.setLayoutParams(lp);
		nameTv.setText(label);
		itemLl.addView(nameTv);
		
		itemLl.setOnClickListener(listener);
		return itemLl;
	}
	
	/**
	 * Returns an empty string when there is no platform or name, and null when no string resource
	 * matches the name.
	 */
	private String getPlatformLabel(Platform plat) {
		String platName = "";
		if (plat == null) {
			return platName;
		}
		String platNameStr = plat.getName();
		if (platNameStr == null) {
			return platName;
		}
		
		Context context = getContext();
		int resId = R.getStringRes(context, plat.getName());
		if (resId > 0) {
			platName = context.getString(resId);
		} else {
			platName = null;
		}

		return platName;
	}
}
