/*
 * Serves a ViewPager from a caller-built list of pages. Each page's view is added to the container
 * when the pager asks for it and removed when the page leaves the pager's range. The view itself
 * is the key object.
 */
package com.talnora.jiangbei.function.start_up.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over a fixed list of already inflated pages; page i is mViewList.get(i).
 */
public class ViewPagerAdatper extends PagerAdapter {
    /**
     * Held by reference. Its size is the page count, so the pager only sees changes to it after
     * notifyDataSetChanged.
     */
    private List<View> mViewList;

    public ViewPagerAdatper(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page stays in the list, so a later instantiateItem for the same position adds the
        // same view again.
        container.removeView(mViewList.get(position));
    }
}
