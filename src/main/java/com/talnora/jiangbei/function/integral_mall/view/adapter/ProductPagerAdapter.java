/*
 * Supplies a ViewPager with pages from a list of fragments and titles from a parallel list of
 * strings. Position i maps to fragments.get(i) and mTitles.get(i). FragmentPagerAdapter keeps the
 * fragments it has added inside the FragmentManager.
 */
package com.talnora.jiangbei.function.integral_mall.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ProductPagerAdapter extends FragmentPagerAdapter  {
    private List<Fragment> fragments;
    private List<String> mTitles;

    public ProductPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.fragments=fragments;
        this.mTitles=mTitles;
    }

    @Override
    public Fragment getItem(int i) {
        // A null fragment list gives a count of zero, so the pager does not normally ask for
        // items.
        if (fragments == null ) {
            return null;
        }
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        if (fragments == null ) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list is expected to match the fragments one to one, and it has no null check.
        return mTitles.get(position);
    }
}
