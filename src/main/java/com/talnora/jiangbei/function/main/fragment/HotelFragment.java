/*
 * Shows a hotel home screen: check-in and check-out dates, a city label, a keyword box, star-class
 * tabs and a banner carousel above a paged hotel list. initView wires the list and listeners, then
 * sends the banner and first hotel requests as JSON bodies through mPresenter; replies come back
 * into onBannerInfoBack and onHotelInfoBack. Shared state is the page counter, hotelStar and
 * hotelName, plus CacheUtils keys holding the chosen city, city code, location flag and dates.
 * Child screens all start with request code 1 and are told apart by their result code. The
 * carousel advances through a Handler that posts mRunnable every 5 seconds until onDestroy cancels
 * it.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.adapter.BannerHomeAdapter;
import com.talnora.jiangbei.function.hoteletc.activity.CalendarActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CityEtcActivity;
import com.talnora.jiangbei.function.hoteletc.activity.NavHotelActivity;
import com.talnora.jiangbei.function.hoteletc.activity.SearchHotelActivity;
import com.talnora.jiangbei.function.hoteletc.view.GpsDialog;
import com.talnora.jiangbei.function.main.adapter.NavHotelAdapter;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.function.main.model.HotelModel;
import com.talnora.jiangbei.function.main.presenter.HotelPresenter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HotelFragment extends BaseFragment<HotelPresenter,HotelModel> implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvWeekStart)
    TextView tvWeekStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvWeekEnd)
    TextView tvWeekEnd;
    @BindView(R.id.tvWan)
    TextView tvWan;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.RlSearch)
    RelativeLayout RlSearch;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ivPlace)
    ImageView ivPlace;
    @BindView(R.id.rlQin)
    RelativeLayout rlQin;
    @BindView(R.id.rlShang)
    RelativeLayout rlShang;
    @BindView(R.id.rlXin)
    RelativeLayout rlXin;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvHaohua)
    TextView tvHaohua;
    @BindView(R.id.tvGaodang)
    TextView tvGaodang;
    @BindView(R.id.tvShushi)
    TextView tvShushi;
    @BindView(R.id.tvJinji)
    TextView tvJinji;
    @BindView(R.id.tvAllLine)
    TextView tvAllLine;
    @BindView(R.id.tvHaohuaLine)
    TextView tvHaohuaLine;
    @BindView(R.id.tvGaodangLine)
    TextView tvGaodangLine;
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvShushiLine)
    TextView tvShushiLine;
    @BindView(R.id.tvJinjiLine)
    TextView tvJinjiLine;
    @BindView(R.id.rcvHotel)
    RecyclerView rcvHotel;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlHaohua)
    RelativeLayout rlHaohua;
    @BindView(R.id.rlGaodang)
    RelativeLayout rlGaodang;
    @BindView(R.id.rlShushi)
    RelativeLayout rlShushi;
    @BindView(R.id.rlJinji)
    RelativeLayout rlJinji;
    @BindView(R.id.rlDing)
    RelativeLayout rlDing;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;

    /**
     * Created in initView around hotelList, so it must exist before any hotel reply arrives and
     * calls notifyDataSetChanged.
     */
    private NavHotelAdapter adapter;
    /**
     * Star filter sent with every list request: null for the "all" tab, otherwise "5", "4", "3" or
     * "2" from the tab clicked last.
     */
    private String hotelStar = null;
    /**
     * Keyword set from the search screen's result or cleared by rlDelete; only toNavHotel forwards
     * it.
     */
    private String hotelName = null;
    /**
     * One-based page number. Refresh, tab, city and keyword changes reset it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    private int page=1;
    /**
     * Page size sent as a string with each hotel request.
     */
    private int size=10;
    /**
     * Kept as yyyy-MM-dd text, first from initCurrent and then from the calendar result, and fed
     * to dateToWeek.
     */
    private String checkinDate;
    private String checkoutDate;
    /**
     * The list handed to NavHotelAdapter in initView; replies change it in place and then notify
     * the adapter.
     */
    List<NavhotelBean.HotelListBean> hotelList=new ArrayList<>();
    /**
     * Banner entries from the last successful banner reply; the carousel's size and progress math
     * depend on its length.
     */
    private List<EarnCard.ListBean> dataBanner = new ArrayList<>();

    @Override
    protected View getLayoutId(LayoutInflater inflater,ViewGroup parent) {
        // Inflated with a null parent, so the root view is not attached here and is returned for
        // the base class to use.
        return inflater.inflate(R.layout.fragment_hotel,null);
    }

    @Override
    protected void initView(View rootView) {

        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        rcvHotel.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NavHotelAdapter(activity, hotelList);
        rcvHotel.setAdapter(adapter);

        // cityAddress takes priority; cityGps is shown only when no cityAddress has been cached.
        if(CacheUtils.readFile("cityAddress") == null){
            tvCity.setText(CacheUtils.readFile("cityGps"));
        }else{
            tvCity.setText(CacheUtils.readFile("cityAddress"));
        }

        // Order matters: the list adapter is set above before either request goes out, initCurrent
        // fills the date labels, and the broadcast receiver is registered last.
        initBannerService();
        initService(false);
        initCurrent();
        initListener();
        registerRefreshListener(true);
    }

    //请求
    private void initBannerService(){
        // Body is the single pair position=2, serialized by Gson.
        Map<String,Object> params = new HashMap<>();
        params.put("position", 2);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onBannerInfo(body);
    }

    //请求
    private void initService(boolean isLoading){
        // Each call builds the body from current fields, so callers set page and hotelStar before
        // calling.
        Map<String,Object> params = new HashMap<>();
        params.put("cityCode",CacheUtils.readFile("codeGps"));
        params.put("hotelStar",hotelStar);
        params.put("pageNum",String.valueOf(page));
        params.put("pageSize",String.valueOf(size));
        try {
            // Coordinates are sent only when the cached flag is "1". The cached map's "y" goes out
            // as longitude and "x" as latitude. Any exception while reading is caught and printed,
            // and the request still goes out with whatever was added.
            if (CacheUtils.readFile("latAndLon").equals("1")){
                Map<String, String> mapFile = CacheUtils.readDataMapFile("location");
                params.put("longitude",mapFile.get("y"));
                params.put("latitude",mapFile.get("x"));

            }else{
                params.put("longitude",null);
                params.put("latitude",null);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        // isLoading tells onHotelInfoBack whether to append (true) or replace (false) the list.
        mPresenter.onHotelInfo(body,isLoading);

    }
    //返回回调
    public void onHotelInfoBack(BaseResponse<NavhotelBean> response, boolean isLoading){
        // "000" is the only success code. On any other code the refresh or load-more indicator is
        // finished and a load-more page is stepped back.
        if(response.getCode().equals("000")){

            // Refresh path: the list is cleared first, so the reply replaces old rows instead of
            // adding to them. An empty result swaps the list for the rlNone view.
            if (!isLoading){
                hotelList.clear();
                srl.finishRefresh();
                hotelList.addAll(response.getContent().getHotelList());
                if(hotelList.size()==0){
                    rlNone.setVisibility(View.VISIBLE);
                    rcvHotel.setVisibility(View.GONE);
                }else{
                    rlNone.setVisibility(View.GONE);
                    rcvHotel.setVisibility(View.VISIBLE);
                }

            }else{
                // Load-more path appends the next page and leaves the empty-state views as they
                // are.
                srl.finishLoadMore();
                hotelList.addAll(response.getContent().getHotelList());
            }
            adapter.notifyDataSetChanged();
        }else{
            if (isLoading){
                srl.finishLoadMore();
                // Stepping back lets the next pull request the same page again, e.g. a failed page
                // 3 sets page to 2 and the next load-more asks for 3.
                page--;
            }else{
                srl.finishRefresh();
            }
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    private void initListener(){
        // Each of the three tiles opens NavHotelActivity with isStar true, a title and a star
        // code.
        rlXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tiles pass their star to NavHotelActivity only; hotelStar stays the tab's.
                toNavHotel(true,"星级酒店","5");

            }
        });

        rlShang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toNavHotel(true,"商务酒店","4");

            }
        });
        rlQin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toNavHotel(true,"情侣酒店","2");

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search button opens NavHotelActivity with isStar false and no star code.
                toNavHotel(false,"酒店",null);

            }
        });

        rlDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有没有权限
                int locationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                // Without fine location permission a dialog is shown first. "up" asks for it with
                // request code 200, and "down" does nothing.
                if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，弹窗
                    new GpsDialog(activity, new GpsDialog.OnCallCustomerListener() {
                        @Override
                        public void onCallCustomer(String sure) {
                            switch (sure){
                                case "up":
                                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                                    break;
                                case "down":

                                    break;

                            }
                        }
                    }).show();
                }else{
                // With permission held, broadcasts "openGps" with onRefresh=true instead of
                // opening anything in this fragment.
                Intent intent = new Intent();
                intent.setAction("openGps");
                intent.putExtra("onRefresh",true);
                activity.sendBroadcast(intent);
                }

            }
        });


        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CalendarActivity.class);
                // Calendar, city and search screens all use request code 1; onActivityResult tells
                // them apart by result codes 2, 3 and 4.
                startActivityForResult(intent,1);
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityEtcActivity.class);
                // Passes the current city code and name and type "1" so the city screen can start
                // from the cached choice.
                intent.putExtra("selectCode",CacheUtils.readFile("codeGps"));
                intent.putExtra("selectCity",CacheUtils.readFile("cityGps"));
                intent.putExtra("type","1");
                startActivityForResult(intent,1);
            }
        });

        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab repeats one pattern: its label turns dark and its underline shows, the
                // other four turn grey with underlines hidden, then hotelStar is set, page goes
                // back to 1 and the list reloads.
                tvAll.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));
                tvAllLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);
                hotelStar = null;
                page=1;
                initService(false);
            }
        });

        rlHaohua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHaohua.setTextColor(Color.parseColor("#3D3D3D"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));
                tvHaohuaLine.setVisibility(View.VISIBLE);
                tvAllLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);
                hotelStar = "5";
                page=1;
                initService(false);
            }
        });
        rlGaodang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGaodang.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));
                tvGaodangLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);
                hotelStar = "4";
                page=1;
                initService(false);
            }
        });
        rlShushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShushi.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));
                tvShushiLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);
                hotelStar = "3";
                page=1;
                initService(false);
            }
        });
        rlJinji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJinji.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvJinjiLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);
                hotelStar = "2";
                page=1;
                initService(false);
            }
        });

        RlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchHotelActivity.class);
                // The placeholder text counts as no keyword, so an empty string is sent instead of
                // the hint.
                if(tvKey.getText().toString().trim().equals("关键字/品牌/酒店")){
                    intent.putExtra("search","");
                }else{
                    intent.putExtra("search",tvKey.getText().toString().trim());
                }
                startActivityForResult(intent,1);
            }
        });

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the placeholder in its hint colour, hides the clear button, and reloads
                // the list from page 1.
                hotelName = null;
                tvKey.setText("关键字/品牌/酒店");
                tvKey.setTextColor(Color.parseColor("#ffc8ced4"));
                rlDelete.setVisibility(View.GONE);
                page=1;
                initService(false);
            }
        });
    }
    /**
     * Opens NavHotelActivity with the cached city code and the current hotelName. The hotelStar
     * parameter hides the field of that name, so the tab filter is never sent from here.
     */
    private void toNavHotel(boolean isStar,String name,String hotelStar){
        Intent intent = new Intent(activity, NavHotelActivity.class);
        intent.putExtra("code",CacheUtils.readFile("codeGps"));
        intent.putExtra("hotelName",hotelName);
        intent.putExtra("hotelStar",hotelStar);
        intent.putExtra("isStar",isStar);
        intent.putExtra("titleName",name);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 is the calendar. Its display strings fill the labels, and the wan text gets the
        // prefix "共".
        if (resultCode == 2){
            switch (requestCode){
                case 1://时间返回
                    String dataStart = data.getStringExtra("start");
                    String dataEnd = data.getStringExtra("end");
                    checkinDate = data.getStringExtra("checkinDate");
                    checkoutDate = data.getStringExtra("checkoutDate");
                    String wan = data.getStringExtra("wan");

                    tvStart.setText(dataStart);
                    tvEnd.setText(dataEnd);
                    tvWan.setText("共"+wan);
                    try {
                        // A date that fails to parse leaves the old weekday labels and is only
                        // printed.
                        tvWeekStart.setText(dateToWeek(checkinDate));
                        tvWeekEnd.setText(dateToWeek(checkoutDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Writes the same cache keys as initCurrent, so the cache always holds the
                    // latest chosen dates.
                    CacheUtils.writeFile("startTime",dataStart);
                    CacheUtils.writeFile("endTime",dataEnd);
                    CacheUtils.writeFile("wanNight",wan);


                    CacheUtils.writeFile("startData",checkinDate);
                    CacheUtils.writeFile("endData",checkoutDate);
                    break;
            }
        }else if (resultCode == 3){
            switch (requestCode){
                case 1://城市返回
                    String city = data.getStringExtra("city");
                    String code = data.getStringExtra("code");
                    // Result 3 is the city. Its name and code replace cityGps and codeGps, and
                    // latAndLon is set to "0", so later requests leave out coordinates until the
                    // flag is written back to "1".
                    CacheUtils.writeFile("cityGps",city);
                    CacheUtils.writeFile("codeGps",code);
                    tvCity.setText(CacheUtils.readFile("cityGps"));
                    CacheUtils.writeFile("latAndLon","0");
                    page=1;
                    initService(false);
                    break;
            }

        }else if (resultCode == 4){
            switch (requestCode){
                case 1://输入框返回
                    // Result 4 is the search box. An empty string restores the placeholder state,
                    // and any other text becomes hotelName and shows the clear button. The list is
                    // not reloaded here.
                    String search = data.getStringExtra("search");
                    if(search.equals("")){
                        hotelName = null;
                        tvKey.setText("关键字/品牌/酒店");
                        tvKey.setTextColor(Color.parseColor("#ffc8ced4"));
                        rlDelete.setVisibility(View.GONE);
                    }else{
                        hotelName = search;
                        tvKey.setText(search);
                        tvKey.setTextColor(Color.parseColor("#ff323232"));
                        rlDelete.setVisibility(View.VISIBLE);

                    }
                    break;
            }

        }

    }

    /**
     * Default stay is tomorrow to the day after. Splitting the yyyy-MM-dd text gives year, month
     * and day, and parseInt drops leading zeros, so a month part "03" with day "07" is shown as
     * 3月7日.
     */
    private void initCurrent(){
        Date d = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d);
        calendar.add(calendar.DATE,1);
        Date start = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        checkinDate = sdf.format(start);
        String[] startData = checkinDate.split("-");
        int startMonths = Integer.parseInt(startData[1]);
        int startDay = Integer.parseInt(startData[2]);

        Date c = new Date();
        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(c);
        calendar2.add(calendar2.DATE,2);
        Date end = calendar2.getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        checkoutDate = sdf2.format(end);
        String[] endData = checkoutDate.split("-");
        int endMonths = Integer.parseInt(endData[1]);
        int endDay = Integer.parseInt(endData[2]);

        tvStart.setText(startMonths+"月"+startDay+"日");
        tvEnd.setText(endMonths+"月"+endDay+"日");

        try {
            tvWeekStart.setText(dateToWeek(checkinDate));
            tvWeekEnd.setText(dateToWeek(checkoutDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //初次默认并写到文件
        CacheUtils.writeFile("startTime",startMonths+"月"+startDay+"日");
        CacheUtils.writeFile("endTime",endMonths+"月"+endDay+"日");
        // Default stay is one night, matching the two dates one day apart.
        CacheUtils.writeFile("wanNight","1晚");
        CacheUtils.writeFile("startData",checkinDate);
        CacheUtils.writeFile("endData",checkoutDate);
    }
    /**
     * 传递字符串类型的日期
     * @param datetime yyyy-MM-dd类型的字符串日期
     * @return 星期几，如周一
     * @throws ParseException
     */
    public String dateToWeek(String datetime) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        // Indexed by Calendar.DAY_OF_WEEK minus one: Sunday is 1, so it maps to index 0 ("周日"),
        // and Saturday is 7, so it maps to index 6.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        Date datet = null;
        // Throws ParseException on text not in yyyy-MM-dd; callers catch it and keep the old
        // labels.
        datet = f.parse(datetime);
        cal.setTime(datet);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    //onRefresh
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On "onRefreshData" the label switches to cityAddress and the list reloads from page
            // 1.
            if (Objects.equals(intent.getAction(), "onRefreshData")) {
                tvCity.setText(CacheUtils.readFile("cityAddress"));
                page=1;
                initService(false);

            }
        }
    };
    private void registerRefreshListener(boolean isRegister){
        // Registered in initView and unregistered in onDestroy against the same activity, so the
        // two calls must stay paired.
        if(isRegister){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("onRefreshData");
            activity.registerReceiver(refreshReceiver,intentFilter);
        }else{
            if(refreshReceiver !=null){
                activity.unregisterReceiver(refreshReceiver);
            }
        }
    }

    @Override
    public void onDestroy() {
        registerRefreshListener(false);
        // Removing pending posts stops mRunnable from rescheduling itself and scrolling the pager
        // after the fragment is gone.
        handler.removeCallbacks(mRunnable);//释放
        super.onDestroy();
    }
    @Override
    public void onResume() {//生命周期
        super.onResume();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page goes up before the request, so the reply is the next page; onHotelInfoBack undoes
        // this on failure.
        page++;
        initService(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        initService(false);
    }
    public void onBannerInfoBack(BaseResponse<EarnCard> response){
        // Only code "000" replaces the banner data; any other code shows the reply's desc as a
        // toast and keeps the old banners.
        if(response.getCode().equals("000")){
            dataBanner.clear();
            dataBanner.addAll(response.getContent().getList());
            onSubscriptBanner();
        }else{
            ToastUtil.showToast(activity,response.getDesc());
        }
    }
    //通知广告位
    private void onSubscriptBanner() {
        // Nothing is set up when the reply is empty, so the ivPlace view stays visible.
        int size = dataBanner.size();
        if (size != 0) {
            ivPlace.setVisibility(View.GONE);
            // Step is the integer 100/size. With 4 banners that gives 25, so the first banner
            // shows 25.
            progress.setProgress(100 / size);
            pager.setAdapter(new BannerHomeAdapter(getContext(), dataBanner));
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }
                @Override
                public void onPageSelected(int arg0) {
                    //底部进度条
                    if (size == arg0 % size + 1) {
                        progress.setProgress(100);
                    } else {
                        progress.setProgress((arg0 % size + 1) * (100 / size));
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            // Removing before reposting keeps a single pending auto-advance.
                            // Dragging cancels it, and it restarts 5 seconds after the pager comes
                            // to rest.
                            handler.removeCallbacks(mRunnable);
                            handler.postDelayed(mRunnable, 5000);
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            handler.removeCallbacks(mRunnable);
                            break;
                    } }
            });
            // Starting at size*100 reduces to the first banner under the modulo math, e.g. 4
            // banners start at item 400, and 400%4 = 0.
            pager.setCurrentItem(dataBanner.size() * 100);
            // First auto-advance after 5 seconds. Each later one is scheduled from mRunnable or
            // from the idle state above.
            handler.postDelayed(mRunnable,5000);
        }
    }
    //轮播图自动翻到下一页
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = pager.getCurrentItem();
            // Moves one item forward with a smooth scroll. The page index keeps rising and the
            // modulo math maps it back onto the banner list.
            pager.setCurrentItem(currentItem+1,true);
            handler.postDelayed(mRunnable, 5000);//5秒后再发
        }
    };
    /**
     * Created with the no-argument constructor when the fragment is constructed, so it posts to
     * the looper of that thread; mRunnable only reads it when it runs, after construction.
     */
    private Handler handler = new Handler();
}
