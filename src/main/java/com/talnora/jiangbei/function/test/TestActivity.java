/*
 * Demo screen that wires several widgets onto one inflated layout: a ViewPager that advances
 * itself through a Handler, a paged horizontal RecyclerView whose page index drives a row of
 * indicator dots, a plain horizontal list, a pull-to-refresh layout, a slide-in date-range picker
 * and a tap-to-locate city label. initView sets these up one after another. The dot count is read
 * only after rcvTop has been laid out, through a posted runnable. mRunnable reposts itself every 3
 * seconds until onDestroy removes it. Each tap on tvPos stops any previous location client before
 * making a new one.
 */
package com.talnora.jiangbei.function.test;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.function.test.horizon.HorizontalPageLayoutManager;
import com.talnora.jiangbei.function.test.horizon.MyAdapter;
import com.talnora.jiangbei.function.test.horizon.PagingScrollHelper;
import com.talnora.jiangbei.function.test.mypager.ClipViewPager;
import com.talnora.jiangbei.function.test.mypager.ScalePageTransformer;
import com.talnora.jiangbei.function.test.mypager.TubatuAdapter;
import com.talnora.jiangbei.function.test.viewpager.MyPagerChangeListener;
import com.talnora.jiangbei.function.test.viewpager.MyViewPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity registers itself as the listener for its paging helper, its pager scroll callbacks
 * and its refresh and load-more events.
 */
public class TestActivity extends BaseActivity implements PagingScrollHelper.onPageChangeListener, MyPagerChangeListener.MyOnItemScrollListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Self reference assigned first in initView; the setup methods use it as Context and listener,
     * so they must run after that assignment.
     */
    private TestActivity INSTANCE;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.rcvTop)
    RecyclerView rcvTop;
    @BindView(R.id.llDot)
    LinearLayout llDot;
    /**
     * Shared state: initHorizonAdapter attaches it to rcvTop and the posted runnable in initDot
     * reads its page count.
     */
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.mypager)
    ClipViewPager myPager;
    @BindView(R.id.page_container)
    RelativeLayout page_container;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.calendarList)
    CalendarList calendarList;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.llScroll)
    LinearLayout llScroll;
    @BindView(R.id.tvDismiss)
    TextView tvDismiss;
    @BindView(R.id.flBg)
    FrameLayout flBg;
    @BindView(R.id.tvPos)
    TextView tvPos;

    private List<View> imgList;
    /**
     * Number of dots added to llDot; onPageChange loops over this count, and it stays 0 until the
     * posted runnable in initDot runs.
     */
    private int dotNum;
    private LayoutInflater inflater;
    private HorizontalPageLayoutManager horizontalPageLayoutManager = null;
    private MyAdapter myAdapter;
    private Handler handler;
    private TubatuAdapter tubatuAdapter;
    private TestAdapter adapter;
    private ArrayList<TestModel> data = new ArrayList<>();
    /**
     * Page counter, reset to 1 on refresh and advanced by one on each load more.
     */
    private int num = 1;

    /**
     * Null until the first tap on tvPos; the tap handler tears down any existing client before
     * initCity builds a new one.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = null;
    private String latitude;
    private String longitude;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflated with no parent, so the layout_ attributes on the root of item_test are not
        // resolved against a parent here.
        return inflater.inflate(R.layout.item_test, null);
    }

    @Override
    public void initView() {
        INSTANCE = this;
        srl.setOnRefreshListener(INSTANCE);
        srl.setOnLoadMoreListener(INSTANCE);
        initViewpager();
        initHorizonAdapter();
        initDot();
        initAdapter();
        initCalender();
        tvPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unregister and stop the old client before replacing it, so repeated taps do not
                // leave several clients writing to tvPos.
                if (mLocationClient != null) {
                    mLocationClient.unRegisterLocationListener(myListener);
                    myListener = null;
                    mLocationClient.stop();
                    mLocationClient = null;
                }
                initCity();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops the auto-advance loop; without this, mRunnable would keep reposting itself and
        // moving pager after the activity is gone.
        handler.removeCallbacks(mRunnable);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Creates the client, registers MyLocationListener, starts it, and then applies the options;
     * results reach tvPos through the listener.
     */
    private void initCity() {
        // 声明LocationClient类
        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Address lookup is turned on because the listener reads the city name from each result.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    private void initCalender() {
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker: llScroll moves up by its own height while flBg fades in, both
                // over 400 ms.
                initAnimal(llScroll, flBg, true, 400);
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimal(llScroll, flBg, false, 400);
            }
        });
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String startDate, String endDate) {
                // The panel is closed first, then the chosen range is turned into the tvShow
                // label.
                initAnimal(llScroll, flBg, false, 400);
                //这里才计算
                String liveDay = earnDays(startDate, endDate);

                // Each date is split on '-' into year, month and day; parseInt drops leading
                // zeros, so a month field of 03 shows as 3, and the years are parsed but left out
                // of the label.
                String[] start = startDate.split("-");
                int SY = Integer.parseInt(start[0]);
                int QM = Integer.parseInt(start[1]);
                int QD = Integer.parseInt(start[2]);

                String[] end = endDate.split("-");
                int EY = Integer.parseInt(end[0]);
                int EM = Integer.parseInt(end[1]);
                int ED = Integer.parseInt(end[2]);

                tvShow.setText(QM + " 月 " + QD + " 日    ————   " + EM + " 月 " + ED + " 日       " + liveDay);
            }
        });
        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAnimal(llScroll, flBg, false, 400);
            }
        });
    }

    /**
     * Counts nights by stepping a Calendar forward one day at a time from the start until it
     * equals the end, so an end two days after the start gives 共2晚. If either date fails to parse,
     * the string "null" is returned.
     */
    private String earnDays(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String days = "null";
        try {
            Date startTime = format.parse(startDate);
            Date endTime = format.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            int intDays = 0;
            while (calendar.getTime().compareTo(endTime) != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                intDays++;
            }
            days = "共" + intDays + "晚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //得到共*晚
        return days;
    }

    /**
     * Shows or hides a sliding panel and its backdrop. On show, small becomes visible and fades in
     * while view moves up by its current height. On hide, small fades out and is set GONE when the
     * fade ends, while view returns to translationY 0. The height is read at call time, so a view
     * that is not yet laid out has height 0 and does not move.
     */
    private void initAnimal(View view, final View small, boolean show, int duration) {
        int height = view.getHeight();
        if (show) {
            small.setVisibility(View.VISIBLE);
            ObjectAnimator smallAminal = ObjectAnimator.ofFloat(small, "alpha", 0, 1);
            smallAminal.setDuration(duration);
            smallAminal.start();

            // With a single value, ofFloat animates from the current translationY, so a tap in the
            // middle of an animation continues from wherever the panel is.
            ObjectAnimator bigAminal = ObjectAnimator.ofFloat(view, "translationY", -height);
            bigAminal.setDuration(duration);
            bigAminal.start();
        } else {
            //先把背景渐隐
            ObjectAnimator smallAminal = ObjectAnimator.ofFloat(small, "alpha", 1, 0);
            smallAminal.setDuration(duration);
            smallAminal.start();
            // small is set GONE only after the fade has finished, so the fade stays visible; while
            // small is shown, its click listener also closes the panel.
            smallAminal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    small.setVisibility(View.GONE);
                }
            });
            ObjectAnimator bigAminal = ObjectAnimator.ofFloat(view, "translationY", 0);
            bigAminal.setDuration(duration);
            bigAminal.start();
        }
    }

    /**
     * Sets up the scaling pager with eight labels and eight copies of one drawable. Touches on
     * page_container are passed to myPager, so swipes outside the visible page still scroll it.
     */
    private void initScalePager() {
        myPager.setSpeedScroller(300);
        myPager.setPageTransformer(true, new ScalePageTransformer());
        page_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return myPager.dispatchTouchEvent(event);
            }
        });


        List<String> testList = Arrays.asList("现代", "简约", "欧式", "中式", "美式", "地中海", "东南亚", "日式");
        List<Integer> data = new ArrayList<Integer>();
        // Eight entries, one for each label in testList.
        for (int i = 0; i < 8; i++) {
            data.add(R.drawable.img2);
        }
        tubatuAdapter = new TubatuAdapter(this, testList);
        tubatuAdapter.addAll(data);
        myPager.setAdapter(tubatuAdapter);
    }

    /**
     * Moves pager one page forward with a smooth scroll and schedules itself again 3000 ms later,
     * which keeps the loop running until onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int count = pager.getCurrentItem();
            pager.setCurrentItem(count + 1, true);
            handler.postDelayed(mRunnable, 3000);
        }
    };

    /**
     * The Handler is created here; onDestroy and mRunnable both depend on it, so this must run
     * before the first post.
     */
    private void initViewpager() {
        handler = new Handler();
        imgList = new ArrayList<>();
        // Three blank ImageViews; starting at item 1 puts the middle one in view with a neighbour
        // on each side.
        for (int i = 0; i < 3; i++) {
            ImageView image = new ImageView(INSTANCE);
            imgList.add(image);
        }
        pager.setClipToPadding(false);
        // 80 px of side padding with clipToPadding off lets neighbouring pages show at the edges,
        // and the 40 px page margin keeps them apart.
        pager.setPadding(80, 0, 80, 0);
        pager.setPageMargin(40);
        pager.setAdapter(new MyViewPagerAdapter(INSTANCE, imgList));
        pager.addOnPageChangeListener(new MyPagerChangeListener(INSTANCE));
        pager.setCurrentItem(1);

        handler.postDelayed(mRunnable, 3000);
    }

    private void initDot() {
        inflater = LayoutInflater.from(this);
        // Posting defers getPageCount until rcvTop has been measured and laid out. One dot is then
        // inflated per page, and the first dot is marked selected.
        rcvTop.post(new Runnable() {
            @Override
            public void run() {
                dotNum = scrollHelper.getPageCount();
                for (int i = 0; i < dotNum; i++) {
                    llDot.addView(inflater.inflate(R.layout.item_test_dot, null));
                }
                View childAt = llDot.getChildAt(0);
                View v_dot = childAt.findViewById(R.id.v_dot);
                v_dot.setBackgroundResource(R.drawable.dot_selected);
            }
        });
    }

    /**
     * The helper is attached and its listener set before the layout manager is installed.
     * updateLayoutManger is called after setLayoutManager, and then the list scrolls to position
     * 0.
     */
    private void initHorizonAdapter() {
        horizontalPageLayoutManager = new HorizontalPageLayoutManager(2, 4);
        myAdapter = new MyAdapter();
        rcvTop.setAdapter(myAdapter);
        scrollHelper.setUpRecycleView(rcvTop);
        scrollHelper.setOnPageChangeListener(this);
        rcvTop.setLayoutManager(horizontalPageLayoutManager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
    }

    /**
     * Five TestModel items that share one drawable, shown in a horizontal LinearLayoutManager
     * list.
     */
    private void initAdapter() {
        for (int i = 0; i < 5; i++) {
            TestModel testModel = new TestModel();
            testModel.setImage(R.drawable.img2);
            data.add(testModel);
        }
        adapter = new TestAdapter(this, data);
        LinearLayoutManager manger = new LinearLayoutManager(this);
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv.setLayoutManager(manger);
        rcv.setAdapter(adapter);
    }

    /**
     * Marks the dot at index as selected and every other dot among the first dotNum as normal. An
     * index with no matching child throws, and the catch only prints the stack trace.
     */
    @Override
    public void onPageChange(int index) {
        try {
            View childAt = llDot.getChildAt(index);
            View v_dot = childAt.findViewById(R.id.v_dot);
            v_dot.setBackgroundResource(R.drawable.dot_selected);

            for (int i = 0; i < dotNum; i++) {
                if (index != i) {
                    View childAt1 = llDot.getChildAt(i);
                    View v_dot1 = childAt1.findViewById(R.id.v_dot);
                    v_dot1.setBackgroundResource(R.drawable.dot_normal);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemScroll(int position) {

    }

    /**
     * Advances num and closes the load-more indicator after 1000 ms; no items are added here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        num++;
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * Resets num to 1 and closes the refresh indicator after 1000 ms.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        num = 1;
        refreshlayout.finishRefresh(1000);
    }

    /**
     * 获得经纬度
     */
    private void getLat() {
        // 获取地理位置管理器
        LocationManager mLocationManager = (LocationManager) Application.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // 获取所有可用的地理位置提供者
        List<String> providers = mLocationManager.getAllProviders();

        // Asks for an enabled provider that is coarse and free of cost. latitude and longitude
        // change only when such a provider exists and has a last known fix; otherwise they keep
        // their earlier values.
        Criteria mCriteria01 = new Criteria();
        mCriteria01.setCostAllowed(false);
        mCriteria01.setAccuracy(Criteria.ACCURACY_COARSE);

        String bestProvider = mLocationManager.getBestProvider(mCriteria01, true);
        Location lastKnownLocation = null;
        if (bestProvider != null) {
            lastKnownLocation = mLocationManager.getLastKnownLocation(bestProvider);
            if (lastKnownLocation != null) {
                latitude = String.valueOf(lastKnownLocation.getLatitude());
                longitude = String.valueOf(lastKnownLocation.getLongitude());
            }
        }
    }

    /**
     * Puts the city name into tvPos with its last character removed, so a three-character city
     * string shows its first two characters. A null location, or a null or empty city, leaves the
     * label unchanged.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            String city = location.getCity();
            if (city == null || city.isEmpty()) {
                return;
            }
            String substring = city.substring(0, city.length() - 1);

            tvPos.setText(substring);
        }
    }
}
