/*
 * Lists restaurants for the chosen city in a pull-to-refresh list with paging, and shows an
 * auto-advancing banner above it. initView wires the refresh layout, the adapter over the data
 * list and the click listeners, then requests banners and the first page through the presenter.
 * The presenter answers via onBannerInfoBack and onRestaurantInfoBack. The page number and the
 * boolean type flag tie each request to its reply: false replaces the list, true appends to it.
 * The city is kept in static fields on Application; a city picker result rewrites them and reloads
 * page 1. A Handler reposts a runnable that advances the banner every five seconds until
 * onDestroy.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.banner.adapter.BannerHomeAdapter;
import com.talnora.jiangbei.function.hoteletc.activity.CityEtcActivity;
import com.talnora.jiangbei.function.main.adapter.NavRestaurantAdapter;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.main.model.NavRestaurantModel;
import com.talnora.jiangbei.function.main.presenter.NavRestaurantPresenter;
import com.talnora.jiangbei.function.restaurant.activity.SearchRestaurantActivity;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RestaurantFragment extends BaseFragment<NavRestaurantPresenter, NavRestaurantModel> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcvRestaurant)
    RecyclerView rcvRestaurant;
    @BindView(R.id.rlZi)
    RelativeLayout rlZi;
    @BindView(R.id.rlXia)
    RelativeLayout rlXia;
    @BindView(R.id.rlZhong)
    RelativeLayout rlZhong;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llSearchRes)
    LinearLayout llSearchRes;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;
    private NavRestaurantAdapter adapter;
    /**
     * The list is changed in place and never reassigned, so the list handed to the adapter in
     * initView stays the one that gets updated.
     */
    private List<NavRestaurantBean.FoodListBean> data = new ArrayList<>();
    /**
     * Page numbers start at 1. onLoadMore raises the number before asking, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Sent with every list request and search. The category tiles give their type to the search
     * they open only, so it stays null (every type).
     */
    private String foodType = null;
    @BindView(R.id.ivPlace)
    ImageView ivPlace;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.llCity)
    LinearLayout llCity;

    /**
     * Banner items, cleared and refilled on each successful banner reply.
     */
    private List<EarnCard.ListBean> dataBanner = new ArrayList<>();


    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_restaurant, null);
    }

    @Override
    protected void initView(View view) {
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);


        rcvRestaurant.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is set before the first request so the reply has a list to update and
        // notify.
        adapter = new NavRestaurantAdapter(activity, data);
        rcvRestaurant.setAdapter(adapter);
        initListener();

        tvCity.setText(Application.cityRes);

        initBannerService();

        initService(false);


    }


    private void initBannerService() {
        Map<String, Object> paramsBanner = new HashMap<>();
        paramsBanner.put("position", 3);

        RequestBody bodyBanner = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(paramsBanner));
        mPresenter.onBannerInfo(bodyBanner);
    }


    /**
     * type is passed to the presenter and comes back unchanged in the reply: false for the first
     * load, a refresh or a city change, true for load-more. Gson leaves null map values out by
     * default, so foodName and a null foodType are absent from the JSON rather than sent as null.
     * Page number and size go as strings, e.g. pageNum "2" and pageSize "10".
     */
    private void initService(boolean type) {

        Map<String, Object> params = new HashMap<>();
        params.put("cityCode", Application.codeRes);
        params.put("foodName", null);
        params.put("foodType", foodType);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onRestaurantInfo(body, type);
    }


    private void initListener() {
        rlZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Category taps only open search with their type; this list keeps every type.
                Intent intent = new Intent(activity, SearchRestaurantActivity.class);
                intent.putExtra("foodType", "1");
                intent.putExtra("typeId", 1);
                startActivity(intent);
            }
        });
        rlXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(activity, SearchRestaurantActivity.class);
                intent.putExtra("foodType", "2");
                intent.putExtra("typeId", 2);
                startActivity(intent);
            }
        });
        rlZhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(activity, SearchRestaurantActivity.class);
                intent.putExtra("foodType", "3");
                intent.putExtra("typeId", 3);
                startActivity(intent);
            }
        });
        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, CityEtcActivity.class);
                // The picker gets the located city and code and is started with request code 2.
                // onActivityResult reacts only to that request code paired with result code 3.
                intent.putExtra("selectCode", CacheUtils.readFile("codeGps"));
                intent.putExtra("selectCity", CacheUtils.readFile("cityGps"));
                intent.putExtra("type", "2");
                startActivityForResult(intent, 2);
            }
        });
        llSearchRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchRestaurantActivity.class);
                intent.putExtra("foodType", foodType);
                startActivity(intent);
            }
        });


    }


    /**
     * For any code other than "000" a toast shows, the indicator stops, and the list stays as it was.
     */
    public void onRestaurantInfoBack(BaseResponse<NavRestaurantBean> response, boolean type) {
        if (response.getCode().equals("000")) {


            // A first page clears the list before adding, and only this path toggles the empty
            // view. An empty page appended by load-more leaves both the list and the empty view as
            // they were.
            if (!type) {
                data.clear();
                srl.finishRefresh();
                data.addAll(response.getContent().getFoodList());
                if (data.size() == 0) {
                    rlNone.setVisibility(View.VISIBLE);
                    rcvRestaurant.setVisibility(View.GONE);
                } else {
                    rlNone.setVisibility(View.GONE);
                    rcvRestaurant.setVisibility(View.VISIBLE);
                }
            } else {
                srl.finishLoadMore();
                data.addAll(response.getContent().getFoodList());
            }

            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(activity, response.getDesc());
            if (type) {
                // This undoes the increment from onLoadMore so the next pull asks for the same
                // page again. For example, if page 3 fails, page goes back to 2, and the next pull
                // requests 3.
                page--;
                srl.finishLoadMore();
            } else {
                srl.finishRefresh();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's "city" and "code" extras go into the static Application fields, so later
        // requests use them. The list then restarts from page 1.
        if (resultCode == 3 && requestCode == 2) {

            Application.cityRes = data.getStringExtra("city");
            Application.codeRes = data.getStringExtra("code");
            tvCity.setText(Application.cityRes);
            page = 1;
            initService(false);

        }


    }

    @Override
    public void onResume() {


        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initService(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page first means a refresh always fetches page 1 and, with type false,
        // replaces the list.
        page = 1;
        initService(false);

    }


    /**
     * Any other code shows the server's description and leaves the banner as it was.
     */
    public void onBannerInfoBack(BaseResponse<EarnCard> response) {
        if (response.getCode().equals("000")) {
            dataBanner.clear();
            dataBanner.addAll(response.getContent().getList());
            onSubscriptBanner();
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    /**
     * With no banner items this does nothing, so the placeholder image stays and no auto-advance
     * is scheduled.
     */
    private void onSubscriptBanner() {
        int size = dataBanner.size();


        if (size != 0) {
            ivPlace.setVisibility(View.GONE);


            // The bar moves in integer steps of 100 / size; with 3 banners each step is 33.
            progress.setProgress(100 / size);
            BannerHomeAdapter bannerAdapter = new BannerHomeAdapter(getContext(), dataBanner);
            pager.setAdapter(bannerAdapter);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions run far past size, because the pager starts at size * 100 (300 for
                    // 3 banners, where 300 % 3 = 0 is the first banner). So each position is
                    // reduced with % size to a 1-based banner number. The last banner is forced to
                    // 100, since with 3 banners the steps give 33, 66 and only 99 for the third.
                    if (size == (position % size) + 1) {
                        progress.setProgress(100);
                    } else {
                        progress.setProgress(((position % size) + 1) * (100 / size));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        //No operation
                        case ViewPager.SCROLL_STATE_IDLE:
                            // Idle restarts the 5-second timer, so the banner waits a full
                            // interval after a manual swipe. Dragging cancels the timer so the
                            // page doesn't move during the drag.
                            handler.removeCallbacks(mRunnable);
                            handler.postDelayed(mRunnable, 5000);
                            break;
                        //Start Sliding
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            handler.removeCallbacks(mRunnable);
                            break;
                        //End sliding
                        case ViewPager.SCROLL_STATE_SETTLING:

                            break;
                    }
                }
            });
            //在开始的时候，设置Banner的初始位置
            pager.setCurrentItem(dataBanner.size() * 100);
            handler.postDelayed(mRunnable, 5000);


        }
    }

    /**
     * Moves the pager one page forward with animation, then reposts itself. Once posted, it runs
     * every 5000 ms until its callbacks are removed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            //Settings next Item
            int currentItem = pager.getCurrentItem();
            pager.setCurrentItem(currentItem + 1, true);
            handler.postDelayed(mRunnable, 5000);
        }
    };

    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops the loop, so it no longer touches the pager after
        // the fragment is destroyed.
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
