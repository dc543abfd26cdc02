/*
 * Shows a hotel's detail screen: it sends a hotel-info request for a stay date range and, when a
 * success response arrives, fills a picture banner, a room-type list, an HTML description, and map
 * and phone actions. initView reads the intent extras, shows the cached stay labels, wires the
 * tab, date and room-count handlers, then sends the request through mPresenter;
 * onEarnHotelInfoBack receives the response and builds the content. The stay is shared through
 * CacheUtils keys: display labels under startTime, endTime and wanNight, request dates under
 * startData and endData, and the room count under room. These keys are read here and rewritten on
 * a date pick or when a default stay is chosen. The field num holds the room count while the
 * picker dialog is open, and its handlers read and change it in turn.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.activity.HotelAddressActivity;
import com.talnora.jiangbei.function.hoteletc.adapter.HotelAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.function.hoteletc.model.HotelModel;
import com.talnora.jiangbei.function.hoteletc.presenter.HotelPresenter;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 详情
 */
public class HotelActivity extends BaseActivity<HotelPresenter, HotelModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bannerHotel)
    Banner bannerHotel;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlRoom)
    RelativeLayout rlRoom;
    @BindView(R.id.rlKnow)
    RelativeLayout rlKnow;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.rlCal)
    RelativeLayout rlCal;
    @BindView(R.id.rcvHotel)
    RecyclerView rcvHotel;
    @BindView(R.id.tvWan)
    TextView tvWan;
    @BindView(R.id.rlRoomNum)
    RelativeLayout rlRoomNum;
    @BindView(R.id.ivJian)
    ImageView ivJian;
    @BindView(R.id.ivJia)
    ImageView ivJia;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvRoomNum)
    TextView tvRoomNum;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.flBg)
    FrameLayout flBg;
    @BindView(R.id.rlPickRoom)
    LinearLayout rlPickRoom;
    @BindView(R.id.rlIntroduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvKnow)
    TextView tvKnow;
    @BindView(R.id.tvRoom)
    TextView tvRoom;
    @BindView(R.id.tvIntroduceLine)
    TextView tvIntroduceLine;
    @BindView(R.id.tvKnowLine)
    TextView tvKnowLine;
    @BindView(R.id.tvRoomLine)
    TextView tvRoomLine;
    @BindView(R.id.llKnow)
    LinearLayout llKnow;
    @BindView(R.id.llList)
    LinearLayout llList;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.llNone)
    LinearLayout llNone;
    /**
     * Read from the intent extra "hotelID", falling back to 0 when the extra is absent, and sent
     * as the request key of the same name.
     */
    private int hotelID;
    private HotelAdapter adapter;
    //房间数
    private int num = 1;
    /**
     * The same list instance is kept for the whole screen and refilled on each successful response
     * before it is handed to a new adapter.
     */
    private List<HotelBean.RoomTypesBean> data = new ArrayList<>();
    /**
     * When true, the request uses a default stay of tomorrow to the day after instead of cached
     * dates; a date pick sets it back to false.
     */
    private boolean isHome = false;
    /**
     * yyyy-MM-dd strings, set only by initCurrent.
     */
    private String checkinDate;
    private String checkoutDate;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container here.
        return inflater.inflate(R.layout.activity_hotel, null);
    }

    @Override
    public void initView() {
        hotelID = getIntent().getIntExtra("hotelID", 0);
        isHome = getIntent().getBooleanExtra("isHome", false);
        rcvHotel.setLayoutManager(new LinearLayoutManager(this));
        initTitle();
        //初始化外观
        initOutUi();
        //初始化交互
        initOutListener();
        //初始化网络请求
        initService();
        initWebView();
        // Each opening starts the cached room count at 1, matching the initial value of num.
        CacheUtils.writeFile("room", String.valueOf(num));
    }


    private void initWebView() {
        // JavaScript is on for the description HTML, while file and content access stay off;
        // LOAD_NO_CACHE makes each load skip the WebView cache.
        WebSettings setting = wb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setAllowContentAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    //初始化外观
    private void initOutUi() {
        // Shows whatever labels were cached last; in the isHome case initService runs next and
        // initCurrent overwrites these three views with the defaults.
        tvStart.setText(CacheUtils.readFile("startTime"));
        tvEnd.setText(CacheUtils.readFile("endTime"));
        tvWan.setText(CacheUtils.readFile("wanNight"));
    }

    //网络请求
    private void initService() {
        // Wait views cover the scroll content until a success response removes them in
        // onEarnHotelInfoBack.
        WaitViewController.from(scroll).renderChilds();
        Map<String, Object> map = new HashMap<>();
        map.put("hotelID", hotelID);
        if (isHome) {
            //默认入住明天、离店后天
            initCurrent(map);
        } else {
            // Uses the request dates cached by an earlier pick or an earlier default stay, not the
            // display labels.
            map.put("checkInDate", CacheUtils.readFile("startData"));
            map.put("checkOutDate", CacheUtils.readFile("endData"));
        }
        // The body is the JSON of the map, carrying the keys hotelID, checkInDate and
        // checkOutDate.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onEarnHotelInfo(body);
    }

    //交互
    private void initOutListener() {
        //客房
        rlRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab handler darkens its own title, greys the other two, shows only its
                // underline and shows exactly one of the room list, web view and notice panes.
                tvRoom.setTextColor(Color.parseColor("#202020"));
                tvIntroduce.setTextColor(Color.parseColor("#8F8F8F"));
                tvKnow.setTextColor(Color.parseColor("#8F8F8F"));
                tvRoomLine.setVisibility(View.VISIBLE);
                tvIntroduceLine.setVisibility(View.GONE);
                tvKnowLine.setVisibility(View.GONE);
                llList.setVisibility(View.VISIBLE);
                wb.setVisibility(View.GONE);
                llKnow.setVisibility(View.GONE);
            }
        });
        //酒店介绍
        rlIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvIntroduce.setTextColor(Color.parseColor("#202020"));
                tvRoom.setTextColor(Color.parseColor("#8F8F8F"));
                tvKnow.setTextColor(Color.parseColor("#8F8F8F"));
                tvIntroduceLine.setVisibility(View.VISIBLE);
                tvRoomLine.setVisibility(View.GONE);
                tvKnowLine.setVisibility(View.GONE);
                wb.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                llKnow.setVisibility(View.GONE);
            }
        });
        //购买需知
        rlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvKnow.setTextColor(Color.parseColor("#202020"));
                tvIntroduce.setTextColor(Color.parseColor("#8F8F8F"));
                tvRoom.setTextColor(Color.parseColor("#8F8F8F"));
                tvKnowLine.setVisibility(View.VISIBLE);
                tvIntroduceLine.setVisibility(View.GONE);
                tvRoomLine.setVisibility(View.GONE);
                llKnow.setVisibility(View.VISIBLE);
                wb.setVisibility(View.GONE);
                llList.setVisibility(View.GONE);
            }
        });
        //选择日期
        rlCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 10 is matched in onActivityResult together with result code 2.
                startActivityForResult(new Intent(activity, CalendarActivity.class), 10);
            }
        });
        //房间数
        rlRoomNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flBg.setVisibility(View.VISIBLE);
                rlPickRoom.setVisibility(View.VISIBLE);
                // The label is a number followed by one suffix character, so dropping the last
                // character yields the count, e.g. "3间" gives "3"; the label must keep that shape
                // for parseInt to succeed.
                String content = tvRoomNum.getText().toString();
                String num = content.substring(0, content.length() - 1);
                tvNum.setText(num);
                if (Integer.parseInt(num) > 1) {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                } else {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_one);
                }
                // Resets num to the confirmed count, which drops any change left over from closing
                // the dialog through the backdrop, since that path does not reset num.
                HotelActivity.this.num = Integer.parseInt(tvNum.getText().toString());
            }
        });
        //-
        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 1: from 2 it goes to 1 and the minus icon switches
                // to its single-room image.
                if (num > 1) {
                    num--;
                    if (num == 1) {
                        ivJian.setBackgroundResource(R.drawable.icon_jian_one);
                    } else {
                        ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                    }
                }
                tvNum.setText(String.valueOf(num));
            }
        });
        //+
        ivJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is applied here; the minus icon turns active as soon as the count
                // passes 1.
                num++;
                if (num > 1) {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                }
                tvNum.setText(String.valueOf(num));
            }
        });
        //取消
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flBg.setVisibility(View.GONE);
                rlPickRoom.setVisibility(View.GONE);
                // Cancel resets the count to one room instead of restoring the previously
                // confirmed count, and it writes that to the label and the cache.
                num = 1;
                tvNum.setText(String.valueOf(num));
                tvRoomNum.setText(num + "间");
                CacheUtils.writeFile("room", String.valueOf(num));
            }
        });
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flBg.setVisibility(View.GONE);
                rlPickRoom.setVisibility(View.GONE);
                // Only confirm copies the working count to the label and the "room" cache key.
                tvRoomNum.setText(HotelActivity.this.num + "间");
                CacheUtils.writeFile("room", String.valueOf(HotelActivity.this.num));
            }
        });
        //dialog
        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the backdrop hides the dialog without touching num or the label; the
                // next open reads the label back into num.
                flBg.setVisibility(View.GONE);
                rlPickRoom.setVisibility(View.GONE);
            }
        });
    }

    //日期回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when both codes match, so other results, such as a cancelled picker,
        // leave the stay unchanged.
        if (resultCode == 2 && requestCode == 10) {
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            String wan = data.getStringExtra("wan");
            tvStart.setText(start);
            tvEnd.setText(end);
            tvWan.setText(wan);
            CacheUtils.writeFile("startTime", start);
            CacheUtils.writeFile("endTime", end);
            CacheUtils.writeFile("wanNight", wan);
            // Display labels and request dates are cached under separate keys; the request reads
            // only startData and endData.
            CacheUtils.writeFile("startData", data.getStringExtra("checkinDate"));
            CacheUtils.writeFile("endData", data.getStringExtra("checkoutDate"));
            // The picked stay replaces the default one, so the request uses the picked dates.
            isHome = false;
            // Re-requests with the new dates, then reloads the labels from the values just cached.
            initService();
            initOutUi();
        }
    }


    //外部数据
    public void onEarnHotelInfoBack(BaseResponse<HotelBean> response) {
        // "000" is treated as success; any other code shows a toast made of the description
        // followed by the code, and the content stays unchanged.
        if (response.getCode().equals("000")) {
            try {
                // Guarded so that a failure while removing the wait views does not stop the banner
                // and content from being filled.
                WaitViewController.from(scroll).removeChilds();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //图片轮播
            initBanner(response);
            //初始化
            initUi(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc() + response.getCode());
        }
    }

    //初始化
    private void initUi(final BaseResponse<HotelBean> response) {
        // Replaces the previous room types rather than appending, so a re-request after a date
        // pick does not duplicate rows.
        data.clear();
        data.addAll(response.getContent().getRoomTypes());
        adapter = new HotelAdapter(this, data, response.getContent().getHotelName(), response.getContent().getHotelAddress(), response.getContent().getHotelID());
        rcvHotel.setAdapter(adapter);
        // An empty room list shows the empty-state view in place of the list.
        if (data.size() == 0) {
            llNone.setVisibility(View.VISIBLE);
            rcvHotel.setVisibility(View.GONE);
        } else {
            llNone.setVisibility(View.GONE);
            rcvHotel.setVisibility(View.VISIBLE);
        }
        tvName.setText(response.getContent().getHotelName());
        tvAddress.setText(response.getContent().getHotelAddress());
        //地图
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HotelAddressActivity.class);
                intent.putExtra("latitude", response.getContent().getLatitude());
                intent.putExtra("longitude", response.getContent().getLongitude());
                intent.putExtra("name", response.getContent().getHotelName());
                startActivity(intent);
            }
        });
        //电话
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Permission.callPhone(activity, response.getContent().getPhone());
            }
        });
        // The description is loaded as HTML, taken as UTF-8 text.
        wb.loadDataWithBaseURL(null, response.getContent().getHotelDescription(), "text/html", "UTF-8", null);
    }


    //图片轮播
    private void initBanner(BaseResponse<HotelBean> response) {
        // Each image path gets a query string asking the image host for a filled resize to width
        // 750 and height 498, so the banner receives pre-sized pictures.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < response.getContent().getHotelImages().size(); i++) {
            strings.add(response.getContent().getHotelImages().get(i).getImgPath() + "?x-oss-process=image/resize,m_fill,h_498,w_750");
        }
        // No indicator is drawn; pages change by themselves every 5000 ms with the default
        // transition.
        bannerHotel.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bannerHotel.setImageLoader(new MyLoader());
        bannerHotel.setImages(strings);
        bannerHotel.setBannerAnimation(Transformer.Default);
        bannerHotel.setDelayTime(5000);
        bannerHotel.isAutoPlay(true);
        bannerHotel.setIndicatorGravity(BannerConfig.CENTER).start();
    }

    /**
     * Loads banner pictures with Glide, stretching each one to the view bounds with FIT_XY and
     * showing the same placeholder while loading and on error.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load((String) path)
                    .placeholder(R.drawable.icon_place_chang)
                    .error(R.drawable.icon_place_chang)
                    .into(imageView);
        }
    }

    //初始化Title
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        // The left button only finishes this screen.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A bold white centred TextView replaces the default title, and the divider is fully
        // transparent.
        TextView textView = new TextView(activity);
        textView.setText("酒店详情");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        titleBar.setDividerColor(Color.parseColor("#00000000"));//设置分割线的颜色
        // 开启Activity沉浸式
        titleBar.setImmersive(true);
    }


    /**
     * Builds the default stay from the current time: check-in tomorrow and check-out the day
     * after, both formatted yyyy-MM-dd. The labels drop leading zeros through parseInt, so a month
     * part "03" and a day part "09" show as "3月9日". Both the labels and the request dates are
     * cached, and the dates are also put into the request map.
     */
    private void initCurrent(Map<String, Object> map) {
        //获取当前时间
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // +1 方法 add(),-1 方法也是 add(),add(Calendar.DATE, -1)表示前一天，add(Calendar.DATE, 1)表示后一天。
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        //入住日期（明天）
        checkinDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        //time数据
        String[] split = checkinDate.split("-");
        int smonth = Integer.parseInt(split[1]);
        int sday = Integer.parseInt(split[2]);
        //当前时间
        Date datee = new Date();
        Calendar calendare = new GregorianCalendar();
        calendare.setTime(datee);
        // A second Calendar is built from a fresh current time and moved two days ahead, rather
        // than one day after the check-in date.
        calendare.add(Calendar.DATE, 2);
        datee = calendare.getTime();
        //离店日期（后天）
        checkoutDate = new SimpleDateFormat("yyyy-MM-dd").format(datee);
        //time数据
        String[] spli = checkoutDate.split("-");
        int smont = Integer.parseInt(spli[1]);
        int sda = Integer.parseInt(spli[2]);
        tvStart.setText(smonth + "月" + sday + "日");
        tvEnd.setText(smont + "月" + sda + "日");
        // For these consecutive dates earnDays yields "1晚".
        tvWan.setText(earnDays(checkinDate, checkoutDate));
        // Cached like a picked stay, so the order form books the stay shown here.
        CacheUtils.writeFile("startTime", tvStart.getText().toString());
        CacheUtils.writeFile("endTime", tvEnd.getText().toString());
        CacheUtils.writeFile("wanNight", tvWan.getText().toString());
        CacheUtils.writeFile("startData", checkinDate);
        CacheUtils.writeFile("endData", checkoutDate);
        map.put("checkInDate", checkinDate);
        map.put("checkOutDate", checkoutDate);
    }


    //天数
    private String earnDays(String checkinDate, String checkoutDate) {
        // Counts nights by stepping a calendar one day at a time from check-in until it equals
        // check-out, e.g. check-in on the 9th and check-out on the 11th takes two steps and gives
        // "2晚". Both dates parse to midnight with the same default time zone, which lets equals
        // match. Check-out must not be earlier than check-in. A parse failure returns the text
        // "null".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(checkinDate);
            Date date2 = sdf.parse(checkoutDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date); // 设置开始时间

            int days = 0;
            while (!c.getTime().equals(date2)) {
                c.add(Calendar.DATE, 1); // 每次增加一天
                days++;
            }
            return days + "晚";
        } catch (ParseException e) {
            e.printStackTrace();
            return "null";
        }
    }

}
