package com.talnora.jiangbei.function.smart_card.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;

import java.util.List;

/**
 * Pages of the card wallet tabs, one per fragment of the given list; the tabs carry no titles.
 */
public class ProductPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public ProductPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
