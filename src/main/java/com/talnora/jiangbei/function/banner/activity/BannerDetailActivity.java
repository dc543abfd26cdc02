/*
 * Shows the detail page for one banner. It reads a banner id from the launching intent, posts it
 * through the presenter, and renders the result in the presenter's callback: the HTML details go
 * into a WebView, the title goes into the title bar, and the linked goods fill a list. initView
 * fixes the order so that the title view exists before the request goes out, which means the
 * callback always finds it. It also stores default check-in and check-out values in the file cache
 * for tomorrow and the day after.
 */
package com.talnora.jiangbei.function.banner.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.adapter.BannerAdapter;
import com.talnora.jiangbei.function.banner.entity.BannerDetail;
import com.talnora.jiangbei.function.banner.model.BannerDetailModel;
import com.talnora.jiangbei.function.banner.presenter.BannerDetailPresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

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

public class BannerDetailActivity extends BaseActivity<BannerDetailPresenter,BannerDetailModel> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.rcvBanner)
    RecyclerView rcvBanner;
    private BannerAdapter adapter;
    /**
     * Backing list shared by reference with the adapter. The callback refills this same instance
     * rather than replacing it, so the adapter sees the new rows.
     */
    private List<BannerDetail.GoodsListBean>data=new ArrayList<>();
    /**
     * Custom title view. It is created in initTitle and filled with the banner title when the
     * detail response arrives.
     */
    private TextView tv;

    private String checkinDate;//入住时间
    private String checkoutDate;//离店时间
    private String bannerID="";
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_banner_detail,null);
    }

    @Override
    public void initView() {
        // Set by BannerHomeAdapter from the tapped banner's link address.
        bannerID=getIntent().getStringExtra("bannerID");
        initTitle();
        initCurrent();
        rcvBanner.setLayoutManager(new LinearLayoutManager(activity));
        adapter=new BannerAdapter(activity,data);
        rcvBanner.setAdapter(adapter);
        initBanner();
        initService();
    }

    private void initService() {
        Map<String,String> map=new HashMap<>();
        map.put("id",bannerID);
        // Sends a JSON body with the single key "id", e.g. {"id":"12"} for bannerID "12".
        RequestBody body= RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(map));
        mPresenter.onBannerDetailInfo(body);
    }

    public void onBannerDetailBack(BaseResponse<BannerDetail> response){
        // "000" is the success code. Any other code shows the server's description as a toast and
        // leaves the page unchanged.
        if(response.getCode().equals("000")){
            // Prepends a style rule that caps every image at the WebView width, so wide images in
            // the details HTML do not force horizontal scrolling.
            String html = "<head><style>img{max-width:100% !important;}</style></head>"+response.getContent().getDetails();
            wb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            tv.setText(response.getContent().getTitle());
            // Clearing and then adding keeps the list object the adapter holds, so a repeated
            // response replaces the rows rather than appending to them.
            data.clear();
            data.addAll(response.getContent().getGoodsList());
            adapter.notifyDataSetChanged();
        }else{
            ToastUtil.showToast(activity,response.getDesc());
        }
    }


    private void initBanner() {
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);  //支持js
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // Network images stay enabled and caching is off, so each load of the details fetches its
        // content and images again.
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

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
        // The title bar gets this bold, centred, white TextView in place of a plain text title. It
        // stays empty until the response sets it.
        tv = new TextView(activity);
        tv.setText("");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        TextPaint tp = tv.getPaint(); //文字加粗
        tp.setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // A fully transparent colour, which hides the divider.
        titleBar.setDividerColor(Color.parseColor("#00000000")); //设置分割线的颜色
        titleBar.setImmersive(true);
    }

    /**
     * Computes tomorrow and the day after and stores each both as yyyy-MM-dd and as a month-day
     * label. It also stores a fixed one-night count that matches the one-day gap between them.
     */
    private void initCurrent() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.add rolls over the month and year, so from the last day of a month this yields
        // the 1st of the next.
        calendar.add(Calendar.DATE, 1);//把日期往后增加一天.整数往后推,负数往前移动
        date = calendar.getTime(); //这个时间就是日期往后推一天的结果
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        checkinDate = formatter.format(date);//当前时间推一天
        String[]strings1=checkinDate.split("-");
        // Parsing drops leading zeros, so a month part "03" becomes 3 and the label reads "3月…".
        int startMonth=Integer.parseInt(strings1[1]);
        int startDay=Integer.parseInt(strings1[2]);


        Date date1 = new Date();
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date1);
        calendar1.add(Calendar.DATE, 2);//把日期往后增加两天.整数往后推,负数往前移动
        date1 = calendar1.getTime(); //这个时间就是日期往后推两天的结果
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        checkoutDate = formatter1.format(date1);//当前时间推两天
        String[]strings2=checkoutDate.split("-");
        int endMonth=Integer.parseInt(strings2[1]);
        int endDay=Integer.parseInt(strings2[2]);

        // The labels, night count and raw dates go into the file cache under fixed keys.
        CacheUtils.writeFile("startTime",startMonth+"月"+startDay+"日");
        CacheUtils.writeFile("endTime",endMonth+"月"+endDay+"日");
        CacheUtils.writeFile("wanNight","1"+"晚");
        CacheUtils.writeFile("startData", checkinDate);
        CacheUtils.writeFile("endData", checkoutDate);
    }



}
