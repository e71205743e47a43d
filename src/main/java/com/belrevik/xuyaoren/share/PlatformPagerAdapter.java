/*
 * Turns the share config into pages of PlatformGrid. The constructor gathers the config's
 * platforms, minus any whose name is a key of excludedMap, then appends the extra items. It sizes
 * pages to the item count divided by pageSize, rounded up. instantiateItem builds each page's grid
 * on first request and caches it, and updateIndicator lights the dot for the current page.
 */
package com.belrevik.xuyaoren.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

class PlatformPagerAdapter extends framework.ui.widget.view.pager.PageAdapter {
	ShareConfig config;
	
	private List items;
	// 共有多少行
	private int rowsPerPage;
	// 每页显示一个 grid
	private PlatformGrid[] pages;
	
	View.OnClickListener clickListener;
	
	public PlatformPagerAdapter(ShareConfig config) {
		this.config = config;
		
		items = new ArrayList();
		Platform[] platforms = config.platforms;
		HashMap excludedMap = config.excludedMap;
		if (platforms != null) {
			if (excludedMap != null && excludedMap.size() > 0) {
				ArrayList screened = new ArrayList();
				int len = platforms.length;
				Platform plat;
				for (int i = 0; i < len; i++) {
					plat = platforms[i];
					if (!excludedMap.containsKey(plat.getName())) {
						screened.add(plat);
					}
				}
				platforms = new Platform[screened.size()];
				for (int i = 0; i < platforms.length; i++) {
					platforms[i] = (Platform) screened.get(i);
				}
			}
			items.addAll(Arrays.asList(platforms));
		}
		
		ArrayList extraItems = config.extraItems;
		if (extraItems != null) {
			items.addAll(extraItems);
		}
		
		// The config itself serves as the click listener that PlatformGrid gives to every platform
		// cell.
		clickListener = config;
		
		pages = null;
		if (items != null) {
			int count = items.size();
			// 10 items with a pageSize of 8 give 1 page, plus 1 for the remainder, so 2.
			int realPage = count / config.pageSize;
			if (count % config.pageSize > 0) {
				realPage++;
			}
			pages = new PlatformGrid[realPage];
		}
	}
	
	@Override
	public int getCount() {
		return pages == null ? 0 : pages.length;
	}

	@Override
	public View instantiateItem(int position, ViewGroup container) {
		if (pages[position] == null) {
			int start = config.pageSize * position;
			int count = items == null ? 0 : items.size();
			// The last page may be short: for page 1 of 10 items with a pageSize of 8, start is 8
			// and size is 2.
			int size = start + config.pageSize > count ? count - start : config.pageSize;
			Object[] array = new Object[size];
			for (int i = 0; i < size; i++) {
				array[i] = items.get(start + i);
			}
			
			// rowsPerPage is set only when page 0 is built and is reused for every later page, so
			// later grids have the first page's height; a page built before page 0 gets 0 rows.
			if (position == 0) {
				rowsPerPage = array.length / config.columnCount;
				if (array.length % config.columnCount > 0) {
					rowsPerPage++;
				}
			}

			pages[position] = new PlatformGrid(this);
			pages[position].setData(rowsPerPage, array);
		}
		return pages[position];
	}

	@Override
	public void updateIndicator(int current, int total) {
		ImageView[] indicatorViews = config.indicatorViews;
		for (int i = 0; i < indicatorViews.length; i++) {
			indicatorViews[i].setImageBitmap(config.indicatorOff);
		}
		
		indicatorViews[current].setImageBitmap(config.indicatorOn);
	}
}
