/*
 * Supplies Loading's guideViews to the pager. The page count is the list size, and each page
 * object is the view itself, added to the pager when instantiated and removed when destroyed.
 */
package com.belrevik.xuyaoren.loading;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends PagerAdapter {
    final Loading loading;

    GuidePagerAdapter(Loading loading) {
        this.loading = loading;
    }

    @Override
    public int getCount() {
        return loading.guideViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(loading.guideViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(loading.guideViews.get(position));
        return loading.guideViews.get(position);
    }

    @Override
    public void startUpdate(View arg0) {

    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no pager state, so restoreState has nothing to apply.
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
}
