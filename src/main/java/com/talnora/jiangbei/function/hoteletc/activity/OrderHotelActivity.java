/*
 * Shows one hotel order's details and, for an unpaid order, a live payment countdown. initView
 * reads the order status and number from the launching Intent. From the status it sets the title
 * label and the visible action panel, then shows placeholder views and asks the presenter for the
 * order. onOrderInfoBack fills the text, wires the buttons and builds the cancellation table. Only
 * status "3" triggers a second request for the server time; its reply starts a background thread
 * that ticks once a second and posts label updates to the UI thread until onDestroy interrupts it.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelAddressActivity;
import com.talnora.jiangbei.function.hoteletc.adapter.ExcelAdapter;
import com.talnora.jiangbei.function.hoteletc.entity.CancelBean;
import com.talnora.jiangbei.function.hoteletc.entity.OrderHotelBean;
import com.talnora.jiangbei.function.hoteletc.model.OrderHotelModel;
import com.talnora.jiangbei.function.hoteletc.presenter.OrderHotelPresenter;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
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

public class OrderHotelActivity extends BaseActivity<OrderHotelPresenter, OrderHotelModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvFoodName)
    TextView tvFoodName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.rlWaitBuy)
    RelativeLayout rlWaitBuy;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvDisOrder)
    TextView tvDisOrder;
    @BindView(R.id.rlDismiss)
    RelativeLayout rlDismiss;
    @BindView(R.id.tvPayAgain)
    TextView tvPayAgain;
    @BindView(R.id.rlPayFinish)
    RelativeLayout rlPayFinish;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCopyD)
    TextView tvCopyD;
    @BindView(R.id.tvOrderNoD)
    TextView tvOrderNoD;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    /**
     * Order state taken from the launching Intent; initTitle and initServiceUi branch on the codes
     * "3" to "6". The initial value is replaced in initView before any use.
     */
    private String status = "-1";
    private String orderNo;
    /**
     * Custom title label, kept in a field so the countdown can switch it to the cancelled text
     * when the time runs out.
     */
    private TextView tv;
    /**
     * Creation time as a "yyyy-MM-dd HH:mm:ss" string, set from the order reply. It is both the
     * start of the countdown and a value passed to the cashier screen.
     */
    private String createTime;
    /**
     * Background countdown, kept so onDestroy can interrupt it.
     */
    private Thread countDownThread;
    /**
     * Amount copied from the order reply, used for the price label and the cashier Intent.
     */
    private double paymentAmount;
    @BindView(R.id.tvWay)
    TextView tvWay;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.ll02)
    LinearLayout ll02;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    @BindView(R.id.rcvCancel)
    RecyclerView rcvCancel;
    private ExcelAdapter adapter;
    /**
     * Rows of the cancellation table; initServiceUi puts a header row at index 0 before the data
     * rows.
     */
    private List<CancelBean> cancelBeanList = new ArrayList<>();


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_hotel, null);
    }

    @Override
    public void initView() {
        // status must be read before initTitle, whose switch depends on it.
        status = getIntent().getStringExtra("status");
        orderNo = getIntent().getStringExtra("orderNo");
        initTitle();
        // Placeholder views cover llLayout until onOrderInfoBack removes them after a successful
        // reply.
        WaitViewController.from(llLayout).renderChilds();
        initService();
        initUi();
        initListener();
    }

    private void initService() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The body is the JSON object {"orderNo": ...}; the presenter's answer comes back through
        // onOrderInfoBack.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onOrderInfo(body);
    }

    private void initUi() {
        tvOrderNo.setText(orderNo);
        tvOrderNoD.setText(orderNo);
    }

    private void initListener() {
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw order number and confirms with a toast; tvCopyD below does the
                // same for the second order-number label.
                clipboardManager.setText(orderNo);
                ToastUtil.showToast(activity, "复制成功");
            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service chat page in an in-app portrait web view.
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 0, true);
            }
        });
        tvCopyD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(orderNo);
                ToastUtil.showToast(activity, "复制成功");
            }
        });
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
        tv = new TextView(activity);
        // Each handled status sets the title text and reveals its panel. "3" (unpaid) shows the
        // purchase panel and the payment timer and hides rlPay, while "4" and "6" share the paid
        // panel. Any other value leaves the title empty and no panel changed.
        switch (status) {
            case "3":
                tv.setText("待支付");
                rlWaitBuy.setVisibility(View.VISIBLE);
                rlPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv.setText("已支付");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
            case "5":
                tv.setText("已取消");
                llOrder.setVisibility(View.VISIBLE);
                rlDismiss.setVisibility(View.VISIBLE);
                break;
            case "6":
                tv.setText("已成交");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
        }
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // Transparent divider colour, so no line is drawn under the bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    //订单信息
    public void onOrderInfoBack(final BaseResponse<OrderHotelBean> response) {
        // Code "000" marks success. Otherwise the server's description is shown as a toast and the
        // placeholders stay in place.
        if (response.getCode().equals("000")) {
            WaitViewController.from(llLayout).removeChilds();
            initServiceUi(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    //时间
    public void onEarnTimeBack(BaseResponse<Long> response) {
        // Reached only for unpaid orders, because initServiceUi requests the time just for status
        // "3".
        if (response.getCode().equals("000")) {
            initTime(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    private void initServiceUi(final BaseResponse<OrderHotelBean> response) {
        // Stored in fields because the countdown and the pay button read them after this method
        // returns.
        createTime = response.getContent().getCreateTime();
        paymentAmount = response.getContent().getPaymentAmount();
        if (status.equals("3")) {
            Map<String, Object> map = new HashMap<>();
            // An empty JSON object {} is sent. initTime subtracts the reply's Long from a
            // millisecond timestamp, so it is treated as the current time in milliseconds.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onEarnTime(body);
        }
        // The double is concatenated directly, so 268.0 shows as "￥268.0".
        tvMoney.setText("￥" + paymentAmount);
        tvName.setText(response.getContent().getHotelName());
        tvAddress.setText(response.getContent().getHotelAddress());
        tvFoodName.setText(response.getContent().getSupplement());
        tvPerson.setText(response.getContent().getContact());
        tvPhone.setText(response.getContent().getPhone());
        tvPay.setText("￥" + response.getContent().getPaymentAmount());
        tvTime.setText(response.getContent().getCreateTime());
        tvStart.setText(response.getContent().getCheckInDate());
        tvEnd.setText(response.getContent().getCheckOutDate());
        tvDes.setText(response.getContent().getRemarks());
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These listeners capture response, so every click reads its values from this
                // reply.
                Permission.callPhone(activity, response.getContent().getMobileHotel());
            }
        });
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HotelAddressActivity.class);
                intent.putExtra("latitude", response.getContent().getLatitude());
                intent.putExtra("longitude", response.getContent().getLongitude());
                intent.putExtra("name", response.getContent().getHotelName());
                startActivity(intent);
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the order to the cashier screen with payment type "3"; the amount and
                // creation time come from the fields set above.
                Intent intent = new Intent(activity, CashierNewActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("CashierCount", paymentAmount);
                intent.putExtra("paymentOrderTime", createTime);
                intent.putExtra("paymentOrderType", "3");
                startActivity(intent);
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hotel's own page for booking again; tvPayAgain below starts the same
                // Intent.
                Intent intent = new Intent(activity, HotelActivity.class);
                intent.putExtra("hotelID", response.getContent().getHotelID());
                intent.putExtra("isHome", true);
                startActivity(intent);
            }
        });
        tvPayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HotelActivity.class);
                intent.putExtra("hotelID", response.getContent().getHotelID());
                intent.putExtra("isHome", true);
                startActivity(intent);
            }
        });
        List<OrderHotelBean.RatePlanCancelListBean> cancelList = response.getContent().getRatePlanCancelList();
        // Policy "1" shows only ll02. "2" and "3" show ll01 with a table and differ only in the
        // label text. Any other value leaves both panels as the layout set them.
        switch (response.getContent().getCancelPolicy()) {
            case "1":
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.VISIBLE);
                break;
            case "2":
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                tvPolicy.setText("有条件取消");
                // The header row goes first, then one row per rate-plan entry, so two entries give
                // a three-row table.
                cancelBeanList.add(0, new CancelBean("扣除金额", "剩余时间", "日期"));
                for (int i = 0; i < cancelList.size(); i++) {
                    cancelBeanList.add(new CancelBean(cancelList.get(i).getAmount(), cancelList.get(i).getRemainDays(), cancelList.get(i).getStart2EndDate()));
                }
                rcvCancel.setLayoutManager(new LinearLayoutManager(activity));
                adapter = new ExcelAdapter(activity, cancelBeanList);
                rcvCancel.setAdapter(adapter);
                break;
            case "3":
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                tvPolicy.setText("可免费取消");
                cancelBeanList.add(0, new CancelBean("扣除金额", "剩余时间", "日期"));
                for (int i = 0; i < cancelList.size(); i++) {
                    cancelBeanList.add(new CancelBean(cancelList.get(i).getAmount(), cancelList.get(i).getRemainDays(), cancelList.get(i).getStart2EndDate()));
                }
                rcvCancel.setLayoutManager(new LinearLayoutManager(activity));
                adapter = new ExcelAdapter(activity, cancelBeanList);
                rcvCancel.setAdapter(adapter);
                break;
        }
    }

    // Counts down the 30-minute payment window that starts at the order's creation time.
    private void initTime(final BaseResponse<Long> response) {
        countDownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dates = dateToStamp(createTime);
                    long start = Long.parseLong(dates);
                    // Remaining ms = creation + 30 min − server time. For example, with creation
                    // at 10:00:00 and server time 10:12:30, this is 1,800,000 − 750,000 =
                    // 1,050,000, so day 0, hour 0, min 17.
                    long times = start + 1800000 - response.getContent();
                    long day = times / (24 * 60 * 60 * 1000);
                    long hour = (times / (60 * 60 * 1000) - day * 24);
                    final long min = ((times / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    // Only a remaining time under 30 minutes counts down; exactly 30 minutes or
                    // more hides the timer instead. A negative remainder also passes this test,
                    // but then second is negative and the loop below never runs.
                    if ((day == 0) && (hour == 0) && (min < 30)) {
                        long second = times / 1000;
                        // Each pass decrements first, then sleeps a second and posts the label.
                        // Starting from 1050, the first label is 17:29; the pass that reaches 0
                        // gives 00:00 and switches the screen to the cancelled state.
                        while (second > 0) {
                            --second;
                            final long days = second / 60 / 60 / 24;
                            final long minutes = second / 60 % 60;
                            final long seconds = second % 60;
                            // Interrupting the thread during this sleep throws; the catch below
                            // absorbs it and the loop ends. onDestroy relies on this.
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if ((minutes == 0) && (seconds == 0)) {
                                        tv.setText("已取消");
                                        llOrder.setVisibility(View.VISIBLE);
                                        rlDismiss.setVisibility(View.VISIBLE);
                                        rlWaitBuy.setVisibility(View.GONE);
                                        tvPayTime.setVisibility(View.GONE);
                                    } else {
                                        String a = minutes + "";
                                        String b = seconds + "";
                                        // Pads both parts to two digits, so 5 minutes 7 seconds
                                        // becomes "05:07".
                                        if (minutes < 10) {
                                            a = 0 + a;
                                        }
                                        if (seconds < 10) {
                                            b = 0 + b;
                                        }
                                        tvPayTime.setText("剩余支付时间：" + a + ":" + b);
                                    }
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvPayTime.setVisibility(View.GONE);
                                llOrder.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        countDownThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it posts no updates to a destroyed screen.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        super.onDestroy();
    }

    public String dateToStamp(String createTime) throws ParseException {
        // Parses in the device's default time zone; a string in any other shape throws
        // ParseException to the caller. The epoch milliseconds are returned as a decimal string,
        // which initTime parses back to a long.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(createTime);
        long ts = date.getTime();
        return String.valueOf(ts);
    }


}
