/*
 * Builds the share dialog in code: a ViewPager of platform pages above a row of indicator dots,
 * inside a dark vertical panel. PlatformPagerAdapter supplies the page count, the page views and
 * the dot updates. The anonymous PagerAdapter only adds and removes those views in the pager. The
 * platform list is read from ShareSDK once, in the constructor, and the number of dots is fixed
 * there.
 */
package com.belrevik.xuyaoren.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share panel: the platforms (minus excludedMap, plus extraItems) in pages of pageSize cells,
 * columnCount to a row, with one indicator dot per page. A click on a platform closes the panel and
 * shares the content to that platform, which reports the outcome to the callback.
 */
class ShareConfig extends Dialog implements View.OnClickListener {
	/**
	 * Every platform ShareSDK reports for this context, read once when the dialog is built.
	 */
	Platform[] platforms;

	HashMap excludedMap;

	ArrayList extraItems;

	/**
	 * Cells per page, used together with columnCount; with the defaults 8 and 4 a page holds two
	 * rows of four.
	 */
	int pageSize = 8;

	int columnCount = 4;

	ImageView[] indicatorViews;

	/**
	 * Both dot bitmaps are decoded once here and reused on every page change.
	 */
	Bitmap indicatorOn;

	Bitmap indicatorOff;

	/**
	 * Share fields given to the chosen platform; kept by reference from the caller, so they are
	 * read at click time.
	 */
	private final HashMap<String, Object> params;

	/**
	 * Receives the share outcome; it is null when ShareContent.show was given a context that is
	 * not a listener.
	 */
	private final PlatformActionListener callback;

	ShareConfig(Context context, HashMap<String, Object> params, PlatformActionListener callback) {
		super(context);
		this.params = params;
		this.callback = callback;
		platforms = ShareSDK.getPlatformList(context);
		indicatorOn = BitmapFactory.decodeResource(context.getResources(),
				com.belrevik.xuyaoren.R.drawable.bluepoint);
		indicatorOff = BitmapFactory.decodeResource(context.getResources(),
				com.belrevik.xuyaoren.R.drawable.whitepoint);
		final PlatformPagerAdapter adapter = new PlatformPagerAdapter(this);

		LinearLayout indicators = new LinearLayout(context);
		// One dot per page; the array is filled before the first updateIndicator call below.
		indicatorViews = new ImageView[adapter.getCount()];
		for (int i = 0; i < indicatorViews.length; i++) {
			indicatorViews[i] = new ImageView(context);
			indicators.addView(indicatorViews[i]);
		}
		ViewPager pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return adapter.getCount();
			}

			public Object instantiateItem(ViewGroup container, int position) {
				View page = adapter.instantiateItem(position, container);
				container.addView(page);
				return page;
			}

			public void destroyItem(ViewGroup container, int position, Object page) {
				container.removeView((View) page);
			}

			public boolean isViewFromObject(View view, Object page) {
				return view == page;
			}
		});
		// On each page change, updateIndicator receives the new position and the page count.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				adapter.updateIndicator(position, adapter.getCount());
			}
		});
		// With no pages there is nothing to mark, so the first-page update is skipped.
		if (adapter.getCount() > 0) {
			adapter.updateIndicator(0, adapter.getCount());
		}

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(0xFF333333);
		// The pager has a fixed height of 180 dp, converted to pixels for this screen; the dot row
		// is centred below it.
		panel.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				R.dipToPx(context, 180)));
		panel.addView(indicators, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL));
		setContentView(panel);
	}

	/** A platform cell: its tag is the Platform. */
	@Override
	public void onClick(View v) {
		// The listener is set on the platform before share is called, so the platform already has
		// it when it reports the outcome.
		dismiss();
		Platform platform = (Platform) v.getTag();
		platform.setPlatformActionListener(callback);
		platform.share(new Platform.ShareParams(params));
	}
}
