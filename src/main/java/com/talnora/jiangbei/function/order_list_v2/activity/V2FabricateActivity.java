/*
 * Shows the detail screen for one order, with its title label and visible panels chosen by the
 * "status" extra read from the intent. initView draws placeholder views and asks the presenter for
 * the order info by order number. onOrderInfoBack removes the placeholders, fills in the goods,
 * price and instructions, and wires the pay and buy-again buttons. For status "3" it also asks for
 * the server's current time. onEarnTimeBack then starts a background countdown thread that updates
 * tvPayTime once a second through runOnUiThread. createTime, paymentAmount, status and the title
 * view tv are shared between these steps, and onDestroy interrupts the thread.
 */
package com.talnora.jiangbei.function.order_list_v2.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
import com.talnora.jiangbei.function.order_list_v2.entity.V2FabricateBean;
import com.talnora.jiangbei.function.order_list_v2.model.V2FabricateModel;
import com.talnora.jiangbei.function.order_list_v2.presenter.V2FabricatePresenter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class V2FabricateActivity extends BaseActivity<V2FabricatePresenter, V2FabricateModel> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rlPayFinish)
    RelativeLayout rlPayFinish;
    @BindView(R.id.rlWaitBuy)
    RelativeLayout rlWaitBuy;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.tvOrderNoD)
    TextView tvOrderNoD;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvCopyD)
    TextView tvCopyD;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTimeRight)
    TextView tvTimeRight;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvToPay)
    TextView tvToPay;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvPayAgain)
    TextView tvPayAgain;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.rlDismiss)
    RelativeLayout rlDismiss;
    /**
     * Starts at "-1" and is replaced by the intent extra in initView before anything reads it.
     */
    private String status = "-1";
    /**
     * Custom title view built in initTitle; the countdown later relabels it in place when time
     * runs out.
     */
    private TextView tv;
    private String orderNo;
    /**
     * Set from the order info and reused both for the price text and as the amount extra passed to
     * the cashier screen.
     */
    private double paymentAmount;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    /**
     * Assigned in initServiceUi before onEarnTime is requested, so it is always set by the time
     * the countdown thread parses it.
     */
    private String createTime;
    /**
     * Non-null only once a countdown has been started; onDestroy interrupts it.
     */
    private Thread countDownThread;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_v2_fabricate, null);
    }

    private void initWebView() {
        // JavaScript and unblocked network images let the goods-instruction HTML run scripts and
        // show remote pictures; LOAD_NO_CACHE makes each load skip the WebView cache.
        WebSettings webSetting = wb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void initView() {
        // Both extras are read before initTitle, which switches on status, and before initService
        // and initUi, which use orderNo.
        status = getIntent().getStringExtra("status");
        orderNo = getIntent().getStringExtra("orderNo");

        initTitle();

        // Placeholder child views stay visible until a successful order-info reply removes them in
        // onOrderInfoBack.
        WaitViewController.from(llLayout).renderChilds();

        initWebView();

        initService();

        initUi();

        initListener();
    }

    private void initListener() {
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the bare order number to the clipboard; tvCopyD below does the same for
                // the second order-number row.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNo);
                ToastUtil.showToast(activity, "复制成功");
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID", 0, true);
            }
        });

        tvCopyD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNo);
                ToastUtil.showToast(activity, "复制成功");
            }
        });
    }

    private void initService() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        // The body is the JSON object {"orderNo": orderNo}; the reply arrives in onOrderInfoBack.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onOrderInfo(requestBody);
    }

    private void initUi() {
        tvOrderNo.setText(orderNo);
        tvOrderNoD.setText(orderNo);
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
        // Only "3", "4", "5" and "6" change the screen; any other value leaves the title text
        // empty and the panels as the layout defines them. "4" and "6" differ only in the label.
        switch (status) {
            case "5":
                tv.setText("已取消");
                llOrder.setVisibility(View.VISIBLE);
                rlDismiss.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv.setText("已支付");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
            case "6":
                tv.setText("已成交");
                llOrder.setVisibility(View.VISIBLE);
                rlPayFinish.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv.setText("待支付");
                // The awaiting-payment layout hides rlPay and shows tvPayTime, which the countdown
                // fills in later.
                rlWaitBuy.setVisibility(View.VISIBLE);
                rlPay.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // Fully transparent colour, so no divider line shows under the title bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    public void onOrderInfoBack(final BaseResponse<V2FabricateBean> response) {
        // "000" is the only code treated as success; on any other code the description is toasted
        // and the placeholders stay on screen.
        if (response.getCode().equals("000")) {
            WaitViewController.from(llLayout).removeChilds();
            initServiceUi(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    private void initServiceUi(final BaseResponse<V2FabricateBean> response) {
        createTime = response.getContent().getCreateTime();
        paymentAmount = response.getContent().getPaymentAmount();

        // The server clock is fetched only for an order awaiting payment, because only that state
        // shows a countdown.
        if (status.equals("3")) {
            Map<String, String> map = new HashMap<>();
            // The request body is an empty JSON object "{}".
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onEarnTime(requestBody);
        }

        // The double is joined to the string directly, so 12.5 shows as "￥12.5" and 12 as "￥12.0".
        tvMoney.setText("￥" + paymentAmount);
        tvName.setText(response.getContent().getGoodsName());
        tvTimeRight.setText(response.getContent().getSupplement());
        tvNum.setText(response.getContent().getGoodsQuantity() + "份");
        tvPay.setText("￥" + response.getContent().getPaymentAmount());
        // The injected style caps every image at the WebView's width; the server HTML follows the
        // head element.
        final String data = "<head><style>img{max-width:100% !important;}</style></head>" + response.getContent().getGoodsInstructions();
        // The HTML string is loaded directly with no base URL, so it is not fetched from any
        // address.
        wb.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        tvTime.setText(response.getContent().getCreateTime());

        // Click listeners are attached only here, after a successful reply, so taps on these
        // buttons before then have no listener and do nothing.
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cashier screen gets the order number, the amount, the creation time and a
                // fixed payment order type of "1".
                Intent intent = new Intent(activity, CashierNewActivity.class);

                intent.putExtra("orderNo", orderNo);
                intent.putExtra("CashierCount", paymentAmount);
                intent.putExtra("paymentOrderTime", createTime);
                intent.putExtra("paymentOrderType", "1");

                startActivity(intent);
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("title", response.getContent().getGoodsName());
                intent.putExtra("goodsNo", response.getContent().getGoodsNo());
                startActivity(intent);
            }
        });

        // Does the same as tvBuy and reopens the goods detail page for the same goods number.
        tvPayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("title", response.getContent().getGoodsName());
                intent.putExtra("goodsNo", response.getContent().getGoodsNo());
                startActivity(intent);
            }
        });
    }

    /**
     * On success the content is the server's current time in epoch milliseconds, which initTime
     * compares with createTime.
     */
    public void onEarnTimeBack(final BaseResponse<Long> response) {
        if (response.getCode().equals("000")) {
            initTime(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    private void initTime(final BaseResponse<Long> response) {
        // Runs on a worker thread because it sleeps between ticks; every view change is posted
        // back with runOnUiThread.
        countDownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Goes through a string and back to a long, giving the creation time as epoch
                    // milliseconds.
                    String data = dateToStamp(createTime);

                    long before = Long.parseLong(data);

                    long after = response.getContent();

                    // Time left of the 30-minute payment window, using the server's current time
                    long mss = before + (30 * 60 * 1000) - after;

                    // For example, creation at 10:00:00 and a server time of 10:12:30 give mss =
                    // 1,050,000, so days = 0, hours = 0 and minutes = 17.
                    long days = mss / (1000 * 60 * 60 * 24);
                    long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);

                    // When the remainder is 30 minutes or more, for example when the server time
                    // is earlier than createTime, the else branch hides the timer instead.
                    if (days == 0 && hours == 0 && minutes < 30) {
                        long timeLong = mss / 1000;
                        // Each pass counts down one second, sleeps one second and then posts the
                        // display. With 1050 seconds left, the first tick shows 17:29 and the last
                        // tick shows 00:00.
                        while (timeLong > 0) {
                            final long secondsLeft = --timeLong;
                            final long daysLeft = secondsLeft / 60 / 60 / 24;
                            // secondsLeft is under 1800 here, so this is the whole number of
                            // minutes left; 1049 seconds gives min 17 and sec 29.
                            final long min = secondsLeft / 60 % 60;
                            final long sec = secondsLeft % 60;
                            // An interrupt from onDestroy makes this sleep throw
                            // InterruptedException, which the outer catch handles, ending the
                            // thread.
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // secondsLeft stays below 1800 here, so 00:00 is reached only on the
                                    // last tick. That tick switches the screen to the cancelled
                                    // state.
                                    if (min == 0 && sec == 0) {
                                        tv.setText("已取消");
                                        llOrder.setVisibility(View.VISIBLE);
                                        rlDismiss.setVisibility(View.VISIBLE);
                                        rlWaitBuy.setVisibility(View.GONE);
                                        tvPayTime.setVisibility(View.GONE);
                                    } else {
                                        String result1, result2;
                                        result1 = "" + min;
                                        result2 = "" + sec;
                                        // Pads single digits, so min 5 and sec 7 display as
                                        // "05:07".
                                        if (min < 10) {
                                            result1 = "0" + min;
                                        }
                                        if (sec < 10) {
                                            result2 = "0" + sec;
                                        }
                                        tvPayTime.setText("剩余支付时间：" + result1 + ":" + result2);
                                    }
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No countdown is shown; the order block is made visible instead.
                                tvPayTime.setVisibility(View.GONE);
                                llOrder.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Covers a createTime that does not match the parse pattern as well as an
                    // interrupt during sleep; either one ends the thread without changing the
                    // screen.
                    e.printStackTrace();
                }
            }
        });
        countDownThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stays null when the order is not in status "3" or the server-time request failed, so
        // there may be nothing to stop.
        if (countDownThread != null) {
            countDownThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds as a decimal string; any other format throws ParseException.
     */
    public String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return String.valueOf(date.getTime());
    }
}
