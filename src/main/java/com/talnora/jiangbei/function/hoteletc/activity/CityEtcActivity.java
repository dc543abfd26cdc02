/*
 * Shows a city picker: a RecyclerView with three header rows (current location, recently visited,
 * hot cities) above a body of cities loaded from a JSON asset, next to an IndexBar and floating
 * section titles drawn by SuspensionDecoration. The "type" intent extra picks the hotel or
 * restaurant variant, which decides the asset file, the SharedPreferences file and the hot-city
 * set. initView builds the adapters, headers, decoration and index bar before it calls the data
 * loader, because the loader pushes the sorted list into all of them. Tapping a city in the body
 * or in a header grid records it in that variant's history, returns its name and code to the
 * caller with result code 3, and finishes.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.adapter.CityEtcAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.CityBean;
import com.talnora.jiangbei.function.hoteletc.entity.MeiTuanBean;
import com.talnora.jiangbei.function.hoteletc.entity.MeituanHeaderBean;
import com.talnora.jiangbei.function.hoteletc.entity.MeituanTopHeaderBean;
import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;
import com.talnora.jiangbei.function.hoteletc.indexBar.widget.IndexBar;
import com.talnora.jiangbei.function.hoteletc.suspension.SuspensionDecoration;
import com.talnora.jiangbei.function.hoteletc.utils.CommonAdapter;
import com.talnora.jiangbei.function.hoteletc.utils.DividerItemDecoration;
import com.talnora.jiangbei.function.hoteletc.utils.HeaderRecyclerAndFooterWrapperAdapter;
import com.talnora.jiangbei.function.hoteletc.utils.OnItemClickListener;
import com.talnora.jiangbei.function.hoteletc.utils.ViewHolder;
import com.talnora.jiangbei.utils.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class CityEtcActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.rcvCity)
    RecyclerView rcvCity;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//HintTextView

    private CityEtcAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * Everything the index bar and decoration index, in display order: the three header beans
     * first, then the sorted body cities that the data loader appends.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    /**
     * The three header sections in fixed order: current location (0), recent (1), hot (2). The
     * loaders find them by these positions and replace their city lists.
     */
    private List<MeituanHeaderBean> mHeaderDatas;
    /**
     * Body cities; null until initHotelData or initRestaurantData replaces it with a new sorted
     * list. The item-click listener reads this field at click time, so it sees the loaded list.
     */
    private List<MeiTuanBean> mBodyDatas;
    private SuspensionDecoration mDecoration;

    /**
     * Current city and its code as passed in by the caller; after loading they become the single
     * entry of the current-location header.
     */
    private String selectCity;
    private String selectCode;
    /**
     * Overwritten from the intent in initView; only "1" and "2" open a history file and load data.
     */
    private String type = "-1";//1 hotel  2 restaurant

    /**
     * 历史城市记录
     */
    private SharedPreferences preferences;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_city_etc, null);
    }

    @Override
    public void initView() {
        initTitle();
        selectCity = getIntent().getStringExtra("selectCity");
        selectCode = getIntent().getStringExtra("selectCode");
        type = getIntent().getStringExtra("type");

        // Each variant keeps its own history file, so hotel and restaurant recents never mix; for
        // any other type no preferences file is opened and no loader runs.
        if (type.equals("1")){
            //hotel
            preferences = getSharedPreferences("history_hotel", Context.MODE_PRIVATE);
        }else if (type.equals("2")){
            //restaurant
            preferences = getSharedPreferences("history_restaurant", Context.MODE_PRIVATE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvCity.setLayoutManager(manager);

        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<CityBean> cityList = new ArrayList<>();
        // Placeholder with an empty code; the loader clears it and puts the intent's city in its
        // place.
        cityList.add(new CityBean("", "上海市"));
        mHeaderDatas.add(new MeituanHeaderBean(cityList,"当前位置",""));
        ArrayList<CityBean> recentList = new ArrayList<>();
        mHeaderDatas.add(new MeituanHeaderBean(recentList,"最近访问",""));
        ArrayList<CityBean> hotList = new ArrayList<>();
        mHeaderDatas.add(new MeituanHeaderBean(hotList,"热门城市",""));
        // Headers go into mSourceDatas before the body so their index entries come first, matching
        // their positions above the list.
        mSourceDatas.addAll(mHeaderDatas);

        // mBodyDatas is still null at this point; the loader later hands the real list over with
        // setDatas.
        mAdapter = new CityEtcAdapter(this, R.layout.meituan_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                if (type.equals("1")){
                    // The duplicate test is a substring search for the code in the stored JSON
                    // text, not a parse: if "310100" appears anywhere in it, the city is not added
                    // again, but it is still returned.
                    if (!preferences.getString("historyHotel", "").contains(mBodyDatas.get(position).getCode())) {
                        historyHotelInsert(new CityBean(mBodyDatas.get(position).getCode(), mBodyDatas.get(position).getCity()));
                    }
                    backToHotel(mBodyDatas.get(position).getCity(),mBodyDatas.get(position).getCode());
                }else if (type.equals("2")){
                    if (!preferences.getString("historyRestaurant", "").contains(mBodyDatas.get(position).getCode())) {
                        historyRestaurantInsert(new CityBean(mBodyDatas.get(position).getCode(), mBodyDatas.get(position).getCity()));
                    }
                    backToHotel(mBodyDatas.get(position).getCity(),mBodyDatas.get(position).getCode());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });

        // Wraps the body adapter so that header rows come before the body rows; each header bean
        // is bound through onBindHeaderHolder.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                if (layoutId == R.layout.meituan_item_header_top) {
                    holder.setText(R.id.tvCurrent, ((MeituanTopHeaderBean) o).getTxt());
                } else if (layoutId == R.layout.meituan_item_header) {
                    MeituanHeaderBean headerBean = ((MeituanHeaderBean) o);
                    RecyclerView rvCity = holder.getView(R.id.rvCity);
                    // A new grid adapter is built on each bind over the header's current city
                    // list, so a list set with setCityList shows once that header row is rebound.
                    CommonAdapter<CityBean> commonAdapter = new CommonAdapter<CityBean>(activity, R.layout.meituan_item_header_item, headerBean.getCityList()) {
                        @Override
                        public void convert(ViewHolder holder, CityBean bean) {
                            holder.setText(R.id.tvName, bean.getName());

                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Entries without a code are ignored on tap: nothing is
                                    // recorded or returned.
                                    if (bean.getCode() == null) return;
                                    if (type.equals("1")){
                                        if (!preferences.getString("historyHotel", "").contains(bean.getCode())) {
                                            historyHotelInsert(bean);
                                        }
                                        backToHotel(bean.getName(),bean.getCode());
                                    }else if (type.equals("2")){
                                        if (!preferences.getString("historyRestaurant", "").contains(bean.getCode())) {
                                            historyRestaurantInsert(bean);
                                        }
                                        backToHotel(bean.getName(),bean.getCode());
                                    }

                                }
                            });
                        }
                    };
                    rvCity.setAdapter(commonAdapter);
                    // Header cities are laid out four per row.
                    rvCity.setLayoutManager(new GridLayoutManager(activity, 4));
                }
            }
        };

        // Header slots 1 to 3 take the beans at indexes 0 to 2 of mHeaderDatas.
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas.get(1));
        mHeaderAdapter.setHeaderView(3, R.layout.meituan_item_header, mHeaderDatas.get(2));
        rcvCity.setAdapter(mHeaderAdapter);

        // Title height (30dp) and font size (12sp) are converted to pixels for the screen density;
        // header rows beyond the header beans in mSourceDatas are passed as an offset so section
        // titles line up with adapter positions.
        rcvCity.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()))
                .setColorTitleBg(0x00ffffff)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(Color.parseColor("#ff808080"))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        rcvCity.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL_LIST));
        // Same offset as the decoration, so picking a letter scrolls the shared
        // LinearLayoutManager to the matching adapter position.
        mIndexBar.setNeedRealIndex(true)
                .setmLayoutManager(manager)
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        // The loader must run after the decoration and index bar exist, since it calls setmDatas
        // and setmSourceDatas on them.
        if (type.equals("1")){
            initHotelData();
        }else if (type.equals("2")){
            initRestaurantData();
        }

    }

    /**
     * The caller reads the extras "city" and "code" from a result with code 3; the activity then
     * closes.
     */
    private void backToHotel(String city,String code){
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("code", code);
        setResult(3, intent);
        finish();
    }

    /**
     * The back arrow closes the screen without setting any result.
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView customTitle = new TextView(activity);
        customTitle.setText("城市选择");
        customTitle.setTextSize(16);
        customTitle.setTextColor(Color.parseColor("#ffffff"));
        customTitle.getPaint().setFakeBoldText(true);
        customTitle.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(customTitle);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }


    /**
     * Delegates to MainActivity.getJson to read the named JSON file as a string.
     */
    public static String getJson(String fileName, Context context) {
        return MainActivity.getJson(fileName, context);
    }

    /**
     * Loads hotel.json into MeiTuanBean items, sorts them, then fills the three headers. It should
     * run once per screen, as the body is appended to mSourceDatas rather than replacing it.
     */
    private void initHotelData() {
        Type type = new TypeToken<List<MeiTuanBean>>() {}.getType();
        List<MeiTuanBean> list = new Gson().fromJson(getJson("hotel.json", activity), type);

        mBodyDatas = new ArrayList<>();
        mBodyDatas.addAll(list);
        // Sorting happens before setDatas and before the append to mSourceDatas, so the list, the
        // index letters and the section titles share one order.
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();

        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas).invalidate();
        mDecoration.setmDatas(mSourceDatas);

        //设置当前城市
        MeituanHeaderBean headerBean0 = mHeaderDatas.get(0);
        headerBean0.getCityList().clear();
        headerBean0.getCityList().add(new CityBean(selectCode, selectCity));
        //设置最近历史
        MeituanHeaderBean headerBean1 = mHeaderDatas.get(1);
        List<CityBean> historyList = historyHotelList();
        // With no history yet, a default entry is shown; it is for display only and is not saved.
        if (historyList.size() == 0){
            historyList.add(new CityBean("310100", "上海市"));
        }
        // Copied into a new list so the header does not share the list returned by
        // historyHotelList.
        headerBean1.setCityList(new ArrayList<>(historyList));
        //设置热门城市
        MeituanHeaderBean headerBean2 = mHeaderDatas.get(2);
        List<CityBean> hotList = new ArrayList<>();
        hotList.add(new CityBean("110100", "北京市"));
        hotList.add(new CityBean("310100", "上海市"));
        hotList.add(new CityBean("440100", "广州市"));
        hotList.add(new CityBean("440300", "深圳市"));
        headerBean2.setCityList(hotList);

        // Refreshes the header rows so their nested grids rebind with the new city lists.
        mHeaderAdapter.notifyItemRangeChanged(1, 4);

    }

    /**
     * 取出历史城市数据
     */
    private List<CityBean> historyHotelList(){
        // The stored history is a JSON array written by historyHotelInsert in insertion order; a
        // missing or empty value parses to null and gives an empty list. Reversing puts the newest
        // city first, e.g. stored [A, B, C] is shown as C, B, A.
        String historyHotel = preferences.getString("historyHotel", "");
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashSet<CityBean>>() {
        }.getType();
        LinkedHashSet<CityBean> historyList = gson.fromJson(historyHotel, type);
        LinkedHashSet<CityBean> cityBeans = new LinkedHashSet<>();
        if (historyList != null){
            cityBeans.addAll(historyList);
        }
        List<CityBean> list = new ArrayList<>(cityBeans);
        Collections.reverse(list);
        return list;
    }

    /**
     * insert  将当前城市数据插入sp
     */
    private void historyHotelInsert(CityBean bean){
        // Keeps at most four cities and drops the oldest first: with [A, B, C, D] stored, adding E
        // makes five entries, so the check below removes A and saves [B, C, D, E]; with three
        // stored, E is simply appended.
        LinkedHashSet<CityBean> cityBeans = new LinkedHashSet<>();
        String historyHotel = preferences.getString("historyHotel", "");
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashSet<CityBean>>() {}.getType();
        LinkedHashSet<CityBean> historyList = gson.fromJson(historyHotel, type);
        if (historyList != null){
            cityBeans.addAll(historyList);
        }
        if (cityBeans.size() <= 4){
            cityBeans.add(bean);
        }
        //如果有五条了则把最老的数据删除
        if (cityBeans.size() == 5){
            List<CityBean> list = new ArrayList<>();
            list.addAll(cityBeans);
            Collections.reverse(list);//倒序
            // The last element of the reversed copy is the first-inserted, and so the oldest,
            // entry.
            cityBeans.remove(list.get(list.size() - 1));
        }

        // apply writes to disk in the background; reads through preferences see the new value at
        // once.
        preferences.edit().putString("historyHotel",new Gson().toJson(cityBeans)).apply();
    }

    /**
     * Same steps as initHotelData, but with restaurant.json, the restaurant history, and a hot
     * list without Beijing.
     */
    private void initRestaurantData() {
        Type type = new TypeToken<List<MeiTuanBean>>() {}.getType();
        List<MeiTuanBean> list = new Gson().fromJson(getJson("restaurant.json", activity), type);

        mBodyDatas = new ArrayList<>();
        mBodyDatas.addAll(list);
        mIndexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();

        mSourceDatas.addAll(mBodyDatas);
        mIndexBar.setmSourceDatas(mSourceDatas).invalidate();
        mDecoration.setmDatas(mSourceDatas);

        //设置当前城市
        MeituanHeaderBean headerBean0 = mHeaderDatas.get(0);
        headerBean0.getCityList().clear();
        headerBean0.getCityList().add(new CityBean(selectCode, selectCity));
        //设置最近历史
        MeituanHeaderBean headerBean1 = mHeaderDatas.get(1);
        List<CityBean> historyList = historyRestaurantList();
        if (historyList.size() == 0){
            historyList.add(new CityBean("310100", "上海市"));
        }
        headerBean1.setCityList(new ArrayList<>(historyList));
        //设置热门城市
        MeituanHeaderBean headerBean2 = mHeaderDatas.get(2);
        List<CityBean> hotList = new ArrayList<>();
        hotList.add(new CityBean("310100", "上海市"));
        hotList.add(new CityBean("440100", "广州市"));
        hotList.add(new CityBean("440300", "深圳市"));
        headerBean2.setCityList(hotList);

        mHeaderAdapter.notifyItemRangeChanged(1, 4);

    }

    /**
     * 取出历史城市数据
     */
    private List<CityBean> historyRestaurantList(){
        // Same as historyHotelList, but it reads the "historyRestaurant" key.
        String historyHotel = preferences.getString("historyRestaurant", "");
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashSet<CityBean>>() {
        }.getType();
        LinkedHashSet<CityBean> historyList = gson.fromJson(historyHotel, type);
        LinkedHashSet<CityBean> cityBeans = new LinkedHashSet<>();
        if (historyList != null){
            cityBeans.addAll(historyList);
        }
        List<CityBean> list = new ArrayList<>(cityBeans);
        Collections.reverse(list);
        return list;
    }

    /**
     * insert  将当前城市数据插入sp
     */
    private void historyRestaurantInsert(CityBean bean){
        // Same rule as historyHotelInsert (at most four entries, oldest removed first), saved
        // under "historyRestaurant".
        LinkedHashSet<CityBean> cityBeans = new LinkedHashSet<>();
        String historyHotel = preferences.getString("historyRestaurant", "");
        Gson gson = new Gson();
        Type type = new TypeToken<LinkedHashSet<CityBean>>() {}.getType();
        LinkedHashSet<CityBean> historyList = gson.fromJson(historyHotel, type);
        if (historyList != null){
            cityBeans.addAll(historyList);
        }
        if (cityBeans.size() <= 4){
            cityBeans.add(bean);
        }
        //如果有五条了则把最老的数据删除
        if (cityBeans.size() == 5){
            List<CityBean> list = new ArrayList<>();
            list.addAll(cityBeans);
            Collections.reverse(list);//倒序
            cityBeans.remove(list.get(list.size() - 1));
        }

        preferences.edit().putString("historyRestaurant",new Gson().toJson(cityBeans)).apply();
    }

}
