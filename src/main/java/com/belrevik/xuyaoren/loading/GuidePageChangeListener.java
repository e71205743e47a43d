/*
 * Keeps Loading's page dots and page counters in step with the guide pager. On each selection it
 * turns all three dots white, turns the dot at the selected position blue, and records the
 * position in both the static currentPage and selectedPage.
 */
package com.belrevik.xuyaoren.loading;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;

import com.belrevik.xuyaoren.R;

/**
 * 引导页变更监听器
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final Loading loading;

    public GuidePageChangeListener(Loading loading) {
        this.loading = loading;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            // 设置当前页数
            Loading.currentPage = position;
            // 重置当前位置标识
            loading.resetIndicators();
            // The index matches the pager position because bindViews adds the dots in page order,
            // so position 2 paints indicator3.
            loading.indicatorViews.get(position).setImageDrawable(
                    loading.getResources().getDrawable(R.drawable.bluepoint));
            loading.selectedPage = position;
        } catch(Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPX) {
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }
}
