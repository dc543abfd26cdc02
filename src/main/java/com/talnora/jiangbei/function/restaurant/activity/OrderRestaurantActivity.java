/*
 * Shows the detail page for one restaurant order whose number and status code arrive as Intent
 * extras. initView builds the title and status panels from the status code, then asks the
 * presenter for the order details. onOrderInfoBack receives the reply, and initServiceUi fills the
 * views, wires the click actions that need response data, and for status "3" starts a background
 * countdown. The countdown thread changes the title view and panels through runOnUiThread, and
 * onDestroy interrupts it so it stops with the page.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelAddressActivity;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
import com.talnora.jiangbei.function.restaurant.adapter.OrderRestaurantAdapter;
import com.talnora.jiangbei.function.restaurant.entity.OrderRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.OrderRestaurantModel;
import com.talnora.jiangbei.function.restaurant.presenter.OrderRestaurantPresenter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @desc  美食订单详情界面
 */

public class OrderRestaurantActivity extends BaseActivity<OrderRestaurantPresenter, OrderRestaurantModel>{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvDisOrder)
    TextView tvDisOrder;
    @BindView(R.id.rlDismiss)
    RelativeLayout rlDismiss;
    @BindView(R.id.rlWaitBuy)
    RelativeLayout rlWaitBuy;
    @BindView(R.id.rlPayFinish)
    RelativeLayout rlPayFinish;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.rcvPay)
    RecyclerView rcvPay;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvPayAgain)
    TextView tvPayAgain;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvFoodName)
    TextView tvFoodName;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderNoD)
    TextView tvOrderNoD;
    @BindView(R.id.tvCopyD)
    TextView tvCopyD;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;

    /**
     * Status code taken from the Intent; it picks the title text and visible panels in initTitle
     * and decides whether initServiceUi starts the countdown.
     */
    private String status = "-1";
    /**
     * Order creation time as "yyyy-MM-dd HH:mm:ss" text, set from the response; the countdown
     * parses it and the pay button forwards it unchanged.
     */
    private String createTime;
    private OrderRestaurantAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<OrderRestaurantBean.CodeListBean> data = new ArrayList<>();
    private String orderNo;
    /**
     * Order price from the response, shown with a currency sign and passed to the cashier page as
     * the amount.
     */
    private double paymentAmount;
    /**
     * Custom title view created in initTitle; the countdown thread later changes its text when the
     * payment window runs out.
     */
    private TextView tv;
    /**
     * Countdown worker, started only for status "3"; kept in a field so onDestroy can interrupt
     * it.
     */
    private Thread countDownThread;

    @Override
    public View getLayoutId(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_order_restaurant,null);
    }

    @Override
    public void initView() {
        // The extras are read first because initTitle switches on status, and initService and
        // initUi send and show orderNo.
        status = getIntent().getStringExtra("status");
        orderNo = getIntent().getStringExtra("orderNo");

        rcvPay.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderRestaurantAdapter(this,data);
        rcvPay.setAdapter(adapter);

        initTitle();
        // Renders placeholder views into llLayout while the request is pending; onOrderInfoBack
        // removes them only on a successful reply.
        WaitViewController.from(llLayout).renderChilds();
        initWebView();
        initService();
        initUi();
        initListener();
    }


    /**
     * Prepares the WebView that shows the reminder HTML from the response: scripts and file access
     * are allowed, network images load, and the cache is not used.
     */
    private void initWebView() {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings ws = wb.getSettings();
        // 启用支持JavaScript
        ws.setJavaScriptEnabled(true);
        // 可访问文件
        ws.setAllowFileAccess(true);
        ws.setBlockNetworkImage(false);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void initListener() {
        // Both copy buttons put the same orderNo on the clipboard and show a short toast.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE) ;
                cmb.setText(orderNo);
                ToastUtil.showToast(activity,"\u590d\u5236\u6210\u529f");

            }
        });

        // Opens a customer-service chat page in the portrait web view activity.
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebviewActivityPortrait.onStartWebView(activity,"https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID",0,true);

            }
        });

        tvCopyD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE) ;
                cmb.setText(orderNo);
                ToastUtil.showToast(activity,"\u590d\u5236\u6210\u529f");
            }
        });
    }

    private void initUi() {
        tvOrderNo.setText(orderNo);
        tvOrderNoD.setText(orderNo);

    }

    /**
     * Sends a JSON body holding only the orderNo key to the presenter; the reply comes back
     * through onOrderInfoBack.
     */
    private void initService() {
        Map<String, String> requestMap = new HashMap();
        requestMap.put("orderNo",orderNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(requestMap));
        mPresenter.onOrderInfo(body);
    }

    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        //返回点击事件
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Created anew on each call and installed as the custom title; its text is the status
        // label.
        tv = new TextView(activity);

        // Status "3" shows the waiting panel with the countdown line and hides rlPay; "4" and "6"
        // both show the order block with the finished panel; "5" shows the cancelled panel; "8"
        // and "9" change only the title text. Any other code leaves the title empty and the panels
        // as the layout defines them.
        switch (status) {
            case "3":
                //待支付
                tv.setText("\u5f85\u652f\u4ed8");
                rlWaitBuy.setVisibility(View.VISIBLE);
                rlPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                break;
            case "4":
                //已支付
                tv.setText("\u5df2\u652f\u4ed8");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
            case "5":
                //已取消
                tv.setText("\u5df2\u53d6\u6d88");
                llOrder.setVisibility(View.VISIBLE);
                rlDismiss.setVisibility(View.VISIBLE);

                break;
            case "6":
                //已成交
                tv.setText("\u5df2\u6210\u4ea4");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
            case "8":
                //退款中
                tv.setText("\u9000\u6b3e\u4e2d");

                break;
            case "9":
                //已退款
                tv.setText("\u5df2\u9000\u6b3e");

                break;
        }

        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);

        // A fully transparent divider, so no line shows under the immersive title bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    /**
     * Code "000" counts as success: the placeholders are removed and the views filled. Any other
     * code only shows the server's description as a toast and leaves the placeholders in place.
     */
    public void onOrderInfoBack(BaseResponse<OrderRestaurantBean> baseResponse){
        if (baseResponse.getCode().equals("000")) {
            WaitViewController.from(llLayout).removeChilds();
            initServiceUi(baseResponse);
        } else {
            ToastUtil.showToast(activity,baseResponse.getDesc());
        }
    }

    /**
     * Fills every detail view from the response content and registers the click handlers that need
     * its data; each handler captures baseResponse and reads from it when clicked.
     */
    private void initServiceUi(final BaseResponse<OrderRestaurantBean> baseResponse) {
       createTime = baseResponse.getContent().getCreateTime();
       paymentAmount = baseResponse.getContent().getOrderPrice();

       // The server timestamp from the response serves as "now" for the countdown, so the
       // remaining time is measured against it rather than the device clock.
       if (status.equals("3")){
           initTime(Long.parseLong(baseResponse.getTimestamp()));
       }

        tvMoney.setText("￥"+paymentAmount);

        // Clearing first keeps a repeated response from duplicating the code rows.
        data.clear();
        data.addAll(baseResponse.getContent().getCodeList());
        adapter.notifyDataSetChanged();


        tvName.setText(baseResponse.getContent().getFoodName());
        tvAddress.setText(baseResponse.getContent().getFoodAddress());


        tvFoodName.setText(baseResponse.getContent().getSkuName());

        tvNum.setText(baseResponse.getContent().getSkuNumber()+"\u4efd");
        tvPerson.setText(baseResponse.getContent().getCustomerName());
        tvPhone.setText(baseResponse.getContent().getMobile());
        tvPay.setText("￥"+baseResponse.getContent().getOrderPrice());
        tvTime.setText(baseResponse.getContent().getCreateTime());

        String messageInfo = baseResponse.getContent().getReminder();
        // The style rule caps every image at the WebView's width; it is prepended to the reminder
        // HTML, which is loaded with no base URL.
        String html = "<head><style>img{max-width:100% !important;}</style></head>";
        wb.loadDataWithBaseURL(null, html + messageInfo, "text/html", "UTF-8", null);

        // Passes the shop's contact number to Permission.callPhone.
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Permission.callPhone(activity,baseResponse.getContent().getContact());
            }
        });

        // Opens the map page with the shop's latitude, longitude and name.
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HotelAddressActivity.class);
                intent.putExtra("latitude",baseResponse.getContent().getLatitude());
                intent.putExtra("longitude",baseResponse.getContent().getLongitude());
                intent.putExtra("name",baseResponse.getContent().getFoodName());
                startActivity(intent);
            }
        });


        // Starts the cashier with the order number, amount, creation time and the fixed order type
        // "4".
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CashierNewActivity.class);
                intent.putExtra("orderNo",orderNo);
                intent.putExtra("CashierCount",paymentAmount);
                intent.putExtra("paymentOrderTime",createTime);
                intent.putExtra("paymentOrderType","4");
                startActivity(intent);
            }
        });

        // Both buy-again buttons reopen the restaurant page for the same foodID.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再次购买
                Intent intent = new Intent(activity, RestaurantActivity.class);
                intent.putExtra("foodID",baseResponse.getContent().getFoodID());
                startActivity(intent);
            }
        });

        tvPayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再次购买
                Intent intent = new Intent(activity, RestaurantActivity.class);
                intent.putExtra("foodID",baseResponse.getContent().getFoodID());
                startActivity(intent);
            }
        });


    }

    /**
     * Runs the 30-minute payment countdown off the UI thread, counting from createTime and using
     * currentTime, the server timestamp in milliseconds, as now.
     */
    private void initTime(final long currentTime) {
        countDownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String currentStamp = dateToStamp(createTime);
                    long millis;
                    long day;
                    long hours;
                    long min;
                    long se;
                    long currentTime1 = Long.parseLong(currentStamp);
                    // The deadline is creation plus 30 minutes, and millis is what remains.
                    // Example: created 720000 ms before now gives millis = 1800000 - 720000 =
                    // 1080000, so day = 0, hours = 0 and min = 18.
                    long dealTimeStamp = currentTime1 + 30 * 60 * 1000;
                    millis = dealTimeStamp - currentTime;
                    day = millis / (24 * 60 * 60 * 1000);
                    hours = (millis / (60 * 60 * 1000) - day * 24);
                    min = ((millis / (60 * 1000)) - day * 24 * 60 - hours * 60);

                    // With under 30 minutes left, the loop ticks once per second. se starts at the
                    // remaining whole seconds, which is 1080 in the example.
                    if (day == 0 && hours == 0 && min < 30) {
                        //秒
                        se = (millis / 1000);
                        while (se > 0){

                            // The count drops before formatting, so the first tick shows 1079
                            // seconds: ss = 1079 % 60 = 59 and mm = 17, displayed as 17:59.
                            se--;
                            long mex = se;
                            final long ss = mex % 60;

                            mex = mex / 60;
                            final long mm = mex % 60;

                            // 计算剩余天数
                            long dd = mex / 60 / 24;


                            // Interrupting the thread makes sleep throw InterruptedException,
                            // which the catch below takes, and that ends the loop; this is how
                            // onDestroy stops it.
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Since se stays below 1800, mm and ss are both zero only on
                                    // the last tick, when se reaches 0. The page then switches to
                                    // the cancelled panels.
                                    if (mm == 0&&ss==0){
                                        tv.setText("\u5df2\u53d6\u6d88");
                                        llOrder.setVisibility(View.VISIBLE);
                                        rlDismiss.setVisibility(View.VISIBLE);
                                        rlWaitBuy.setVisibility(View.GONE);
                                        tvPayTime.setVisibility(View.GONE);
                                    }else {
                                        // Pads each part to two digits, so 5 minutes 7 seconds
                                        // shows as 05:07.
                                        String mins = mm + "";
                                        String ssm = ss + "";
                                        if (mm < 10) {
                                            mins = "0" + mins;
                                        }
                                        if (ss < 10) {
                                            ssm = "0" + ssm;
                                        }

                                        tvPayTime.setText("\u5269\u4f59\u652f\u4ed8\u65f6\u95f4\uff1a" + mins + ":" + ssm);

                                    }

                                }
                            });

                        }

                    } else {
                        // Outside that branch, the countdown line is hidden and the order block is
                        // shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPayTime.setVisibility(View.GONE);
                                llOrder.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                } catch (Exception e) {
                    // A createTime that fails to parse and the interrupt from onDestroy both end
                    // up here, leaving the views as they were.
                    e.printStackTrace();
                }
            }
        });
        countDownThread.start();


    }

    /**
     * 将时间转换为时间戳
     */
    public String dateToStamp(String s) throws ParseException {
        String res;
        // Parses in the device's default time zone and returns epoch milliseconds as a decimal
        // string, which the countdown turns back into a long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }



    public void onEarnTimeBack(BaseResponse<Long> baseResponse){

    }

    @Override
    protected void onDestroy() {
        // Interrupts the countdown, if one was started, so it stops posting updates to a destroyed
        // page.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        super.onDestroy();
    }


}
