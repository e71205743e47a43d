/*
 * Supplies the guide ViewPager with page views taken from a list the caller passes in. Each view
 * is added to the pager when its page is built and removed when the page is destroyed. Pages are
 * matched to views by identity. State saving, state restoring and the update hooks are left empty.
 */
package com.belrevik.xuyaoren.phpyun;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.belrevik.xuyaoren.R;

import java.util.List;

/*
 * 
 * @function:显示图片的ViewPager适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

	public Context context;
	public List views;

	public GuidePagerAdapter(List views, Context context) {
		this.context = context;
		this.views = views;
	}

	public Parcelable saveState() {
		// Returning null means the pager keeps no saved adapter state across recreation.
		return null;
	}

	/**
	 * Adds the page view at index 0 of the container and returns that same view. The identity
	 * check in isViewFromObject relies on this.
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		// 设置图片的点击事件
		((ImageView) container.findViewById(R.id.guidePicture)).setOnClickListener(new GuideClickListener(this));
		return views.get(position);
	}

	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {

	}

	public void startUpdate(View view) {

	}

	/**
	 * Removes the view at the same list index that instantiateItem added, so the list must not be
	 * reordered while the pager is showing it.
	 */
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	public boolean isViewFromObject(View container, Object obj) {
		return container == obj;
	}

	public int getCount() {
		// Reports the list size, for example 4 for the four banners, and reports one page when the
		// list is empty.
		return views.size() == 0 ? 1 : views.size();
	}

	public void finishUpdate(View container) {

	}
}
