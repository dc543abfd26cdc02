/*
 * Adapts ViewPager page events to a one-method callback: only page selection is forwarded, as the
 * selected index, while scroll and state events are ignored.
 */
package com.talnora.jiangbei.function.test.viewpager;

import android.support.v4.view.ViewPager;

public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

    public interface MyOnItemScrollListener{
       void onItemScroll(int pos);
    }

    private MyOnItemScrollListener onItemScrollListener;

    public MyPagerChangeListener(MyOnItemScrollListener onItemScrollListener) {
        this.onItemScrollListener = onItemScrollListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The listener is called without a null check, so one must be set, by constructor or
        // setter, before any page is selected.
        onItemScrollListener.onItemScroll(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setMyOnItemScrollListener(MyOnItemScrollListener onItemScrollListener){
        this.onItemScrollListener=onItemScrollListener;
    }
}
