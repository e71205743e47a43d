/*
 * Keeps the banner indicators in step with the pager. On each page selection it stores the index
 * in the activity's currentPage and currentGuidePosition, turns all four dots white, and then
 * turns the dot at that index blue.
 */
package com.belrevik.xuyaoren.phpyun;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.belrevik.xuyaoren.R;

/**
 * @description:页面状态监听器
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	public PageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int currentPage) {
		try {
			// Writing the shared index here lets PageSwitchHandler continue from a page the user
			// swiped to.
			activity.currentPage = currentPage;
			activity.resetIndicators();
			((ImageView) activity.indicatorViews.get(activity.currentPage))
					.setImageDrawable(activity.getResources().getDrawable(R.drawable.bluepoint));
			activity.currentGuidePosition = currentPage;
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	public void onPageScrollStateChanged(int arg0) {

	}
}
