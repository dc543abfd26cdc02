/*
 * Two pages in a ViewPager, a LifeFragment and a web page, switched by two text tabs. init fills
 * the page list and sets the adapter, and initListener wires the tabs and the page listener, in
 * that order. Whether the user taps a tab or swipes, the selected tab is drawn at size 16 in black
 * and the other at size 14 in card_color.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.adapter.TabFragmentPagerAdapter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityFragment;

import java.util.ArrayList;
import java.util.List;

public class FindNewFragment extends BaseFragment {

    @BindView(R.id.findPager)
    ViewPager findPager;
    @BindView(R.id.tvLife)
    TextView tvLife;
    @BindView(R.id.tvBank)
    TextView tvBank;
    /**
     * The list is created with the fragment and init empties and refills it, so it holds the two
     * pages each time the view is created.
     */
    private List<Fragment> list = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_new_find, null);
    }

    @Override
    protected void initView(View view) {
        // init must run before initListener because the listener code uses the pager and its
        // pages.
        init();
        initListener();
    }

    private void init() {
        list.clear();
        list.add(new LifeFragment());
        // The second page is a web fragment set up with the same URL and flags that FindFragment
        // uses.
        WebviewActivityFragment indexFragment = new WebviewActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://find.example/dist/find/find.html");
        bundle.putBoolean("closeHeader", false);
        bundle.putBoolean("closeBack", true);
        indexFragment.setArguments(bundle);
        list.add(indexFragment);
        // The child fragment manager keeps the pages scoped to this fragment.
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        findPager.setAdapter(adapter);
        findPager.setCurrentItem(0);
    }

    private void initListener() {
        findPager.addOnPageChangeListener(new MyPagerChangeListener());
        // Tapping a tab restyles both labels and then switches page. If the page changes,
        // onPageSelected applies the same styles again.
        tvLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLife.setTextSize(16);
                tvLife.setTextColor(getResources().getColor(R.color.black));
                tvBank.setTextSize(14);
                tvBank.setTextColor(getResources().getColor(R.color.card_color));
                findPager.setCurrentItem(0);
            }
        });
        tvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBank.setTextSize(16);
                tvBank.setTextColor(getResources().getColor(R.color.black));
                tvLife.setTextSize(14);
                tvLife.setTextColor(getResources().getColor(R.color.card_color));
                findPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Keeps the tab styles in step with swipes. Positions other than 0 and 1 leave the tabs
     * unchanged.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    tvLife.setTextSize(16);
                    tvLife.setTextColor(getResources().getColor(R.color.black));
                    tvBank.setTextSize(14);
                    tvBank.setTextColor(getResources().getColor(R.color.card_color));
                    break;
                case 1:
                    tvBank.setTextSize(16);
                    tvBank.setTextColor(getResources().getColor(R.color.black));
                    tvLife.setTextSize(14);
                    tvLife.setTextColor(getResources().getColor(R.color.card_color));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
