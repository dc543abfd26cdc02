/*
 * Lets the user pick an address one level at a time, with the owner supplying each level's
 * entries. Three pieces of state move together. tabs holds one Tab per level and remembers the
 * entry picked on it, tabIndex is the level being chosen, and cities is the list the adapter shows
 * for that level. A pick or a tab tap updates tabIndex, clears cities and redraws the tabs, then
 * calls the owner's listener, which answers with setCities.
 */
package com.talnora.jiangbei.utils.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 省市区逐级选择控件
 * A row of level tabs over the list of the current level. Tapping an entry names its tab after it,
 * opens the next tab ("请选择") with an empty list and reports the pick; the owner then fills the
 * next level with setCities. Tapping an earlier tab goes back to that level and drops the later
 * ones; the owner reloads its list from onTabSelected.
 */
public class AddressSelector extends LinearLayout {

    private static final String HINT = "请选择";
    private static final int COLOR_SELECTED = Color.parseColor("#FF6D00");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private LinearLayout tabLayout;
    private ListView listView;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * Backing list of the adapter; only setCities fills it, and every change is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<CityInterface> cities = new ArrayList<>();
    private CityAdapter adapter;
    /**
     * Number of levels: three unless setTabAmount changes it.
     */
    private int tabAmount = 3;
    /**
     * Index of the tab whose level the list shows.
     */
    private int tabIndex = 0;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        super(context);
        init(context);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        adapter = new CityAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cities directly, since the adapter shows that list in order.
                pick(cities.get(position));
            }
        });
        // Height 0 with weight 1 makes the list take all the height left below the tabs and the
        // divider.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        buildTabs();
    }

    private void buildTabs() {
        tabLayout.removeAllViews();
        tabs.clear();
        for (int i = 0; i < tabAmount; i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        // Rebuilding starts again at the first level with nothing picked, so setTabAmount discards
        // any selection in progress.
        tabIndex = 0;
        showTabs();
    }

    /**
     * Tabs up to the current one are shown; the current one is highlighted.
     */
    private void showTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            // Picks on later levels are forgotten here. For example, going back to tab 1 of 3
            // clears tab 2's name and hides that tab.
            if (i > tabIndex) {
                tab.city = null;
            }
            tab.setText(tab.city == null ? HINT : tab.city.getCityName());
            tab.setVisibility(i <= tabIndex ? VISIBLE : GONE);
            tab.setTextColor(i == tabIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void pick(CityInterface city) {
        int position = tabIndex;
        tabs.get(position).city = city;
        // On the last level, tabIndex stays put and the list is kept, so another tap there
        // replaces the pick. With three tabs, a pick on tab 0 moves to tab 1, shows 请选择 on it and
        // keeps tab 2 hidden.
        if (position < tabAmount - 1) {
            tabIndex = position + 1;
            tabs.get(tabIndex).city = null;
            cities.clear();
            adapter.notifyDataSetChanged();
        }
        showTabs();
        // The listener gets the level that was picked (position), not the new tabIndex, and it is
        // called after the tabs are redrawn.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, position);
        }
    }

    private void selectTab(Tab tab) {
        // Tapping the current tab changes nothing here: the list stays as it is, and only
        // onTabReselected is sent.
        if (tab.getIndex() == tabIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        tabIndex = tab.getIndex();
        // The list stays empty until the owner answers onTabSelected with setCities for that
        // level.
        cities.clear();
        adapter.notifyDataSetChanged();
        showTabs();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /**
     * Shows the entries of the current level; null shows an empty list.
     */
    public void setCities(ArrayList<? extends CityInterface> list) {
        cities.clear();
        if (list != null) {
            cities.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Scrolls back to the top, because the same list view is reused for every level.
        listView.setSelection(0);
    }

    public void setTabAmount(int tabAmount) {
        this.tabAmount = tabAmount;
        buildTabs();
    }

    public int getTabAmount() {
        return tabAmount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private int dp(int value) {
        // The cast truncates. For example, 44dp at density 1.5 gives 66px, and 12dp at density
        // 1.33 gives 15px rather than 15.96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    /**
     * One level tab; it shows the name picked at its level, or "请选择".
     */
    public class Tab extends TextView {
        private final int index;
        /**
         * Set by pick and cleared by showTabs; null means nothing has been picked at this level
         * yet.
         */
        private CityInterface city;

        public Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setPadding(dp(12), 0, dp(12), 0);
            setText(HINT);
        }

        public int getIndex() {
            return index;
        }

        public CityInterface getCity() {
            return city;
        }
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public CityInterface getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: only a newly created TextView gets its style and its 44dp height,
            // while every row gets its text.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(COLOR_NORMAL);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(dp(16), 0, dp(16), 0);
                tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, dp(44)));
            }
            tv.setText(cities.get(position).getCityName());
            return tv;
        }
    }
}
