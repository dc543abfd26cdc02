/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter; before
 * setList is called the count is 0.
 */
package com.talnora.jiangbei.function.order_list.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> listFg;

    public ScreenSlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the stored instance instead of creating one, so the pager shows the same fragment
     * objects that the caller placed in the list.
     */
    @Override
    public Fragment getItem(int position) {
        return listFg.get(position);
    }

    @Override
    public int getCount() {
        if (listFg == null)
            return 0;
        return listFg.size();
    }

    public void setList(List<Fragment> listFg) {
        this.listFg = listFg;
    }
}
