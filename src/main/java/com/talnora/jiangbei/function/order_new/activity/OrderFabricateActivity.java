/*
 * Shows the details of one order. initView takes the order number from the intent and requests the
 * order info. onOrderInfoCallBack passes a "000" response to initUi, which fills in the views and
 * stores the order number, amount and creation time. For status "3" it also asks for the server
 * time. onEarnTimeBack then starts a thread that counts down the 30 minutes after creation,
 * updates tvTime every second and switches the page to the cancelled state when it reaches zero.
 * The buy button uses the stored values to open the cashier. onDestroy interrupts the countdown
 * thread.
 */
package com.talnora.jiangbei.function.order_new.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.function.order_new.model.OrderFabricateModel;
import com.talnora.jiangbei.function.order_new.presenter.OrderFabricatePresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 订单详情页
 */
public class OrderFabricateActivity extends BaseActivity<OrderFabricatePresenter, OrderFabricateModel> {

    /**
     * ButterKnife assigns these fields from the layout ids through the generated binding class;
     * they are null before binding and after unbind.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDescript)
    TextView tvDescript;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.rlDui)
    RelativeLayout rlDui;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDui)
    TextView tvDui;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvMakeTime)
    TextView tvMakeTime;
    @BindView(R.id.tvquan)
    TextView tvquan;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * orderNos is the key read from the intent and sent in the request; orderNo and createTime
     * come from the response and stay null until initUi runs.
     */
    private String orderNos, orderNo, createTime;
    private double paymentAmount;
    /**
     * Set only for status "3" and never reset; it decides whether initUi asks for the server time.
     */
    private boolean isStartTime = false;
    /**
     * Kept so onDestroy can interrupt the countdown.
     */
    private Thread countdownThread;

    @Override
    public View getLayoutId(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_order_fabricate, null);
    }

    @Override
    public void initView() {
        orderNos = getIntent().getStringExtra("orderNo");
        initTitle();
        initService();
        initListener();
    }

    private void initListener() {
        //立即购买
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If tapped before the order info has loaded, orderNo and createTime are null and
                // paymentAmount is 0.
                Intent intent = new Intent(activity, CashierNewActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("CashierCount", paymentAmount);
                intent.putExtra("paymentOrderTime", createTime);
                intent.putExtra("paymentOrderType", "1");
                startActivity(intent);
            }
        });
        //复制
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever tvDui shows, which is the first order detail's voucher, or the
                // layout text if there are no details.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(tvDui.getText().toString()); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                ToastUtil.showToast(activity, "复制成功");
            }
        });
    }

    private void initService() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNos);
        // The request body is the JSON object {"orderNo": orderNos}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onOrderHotelInfo(requestBody);
    }

    //订单详情回调
    public void onOrderInfoCallBack(BaseResponse<OrderHotelModel> response) {
        // Any code other than "000" is ignored, so the page keeps its layout defaults.
        if (response.getCode().equals("000")) {
            initUi(response);
        }
    }

    //当前时间回调
    public void onEarnTimeBack(BaseResponse<Long> response) {
        if (response.getCode().equals("000")) {
            initTime(response);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    //倒计时
    private void initTime(final BaseResponse<Long> response) {
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // createTime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
                    // zone; a parse failure is caught below and no countdown runs.
                    long l = Long.parseLong(dateToStamp(createTime));
                    // The deadline is creation plus 1,800,000 ms (30 minutes), and diff is what
                    // remains of it by the server clock. Example: created at 12:00:00 with server
                    // time 12:17:30 gives diff = 750,000.
                    long diff = (l + 60 * 60 * 1000 / 2) - response.getContent();
                    long day = diff / (24 * 60 * 60 * 1000);
                    long hour = (diff / (60 * 60 * 1000) - day * 24);
                    long minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    // For diff = 750,000 the values are day 0, hour 0 and minute 12, so the
                    // countdown runs; a diff of 30 minutes or more hides the time row instead.
                    if (day == 0 && hour == 0 && minute < 30) {
                        long second = diff / 1000;
                        // second is decremented before it is shown, so the first tick shows one
                        // second less than diff, and the last tick shows 0.
                        while (second > 0) {
                            second--;
                            final long dayC = second / 60 / 60 / 24;
                            // For 749 s: minuteC = 12, secondC = 29, shown as "12:29".
                            final long minuteC = second / 60 % 60;
                            final long secondC = second % 60;
                            // When onDestroy interrupts the thread, sleep throws
                            // InterruptedException, the outer catch takes it and the thread ends.
                            Thread.sleep(1000);

                            // Views may only be changed on the main thread, so each tick posts its
                            // update there; minuteC and secondC are final so the Runnable can
                            // capture them.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // second stays below 1800, so minuteC and secondC are both
                                    // zero only on the final tick; the page then gets the same
                                    // look as status "5".
                                    if (minuteC == 0 && secondC == 0) {
                                        tvStatus.setText("已取消");
                                        tvMakeTime.setText("下单时间");
                                        tvBuy.setVisibility(View.GONE);
                                        rlTime.setVisibility(View.GONE);
                                        rlDui.setVisibility(View.GONE);
                                        tvStatus.setTextColor(Color.parseColor("#212121"));
                                    } else {
                                        String mis = minuteC + "";
                                        String sec = secondC + "";
                                        // Pads each part to two digits, so 5 minutes 7 seconds
                                        // shows as "05:07".
                                        if (minuteC < 10) {
                                            mis = "0" + mis;
                                        }
                                        if (secondC < 10) {
                                            sec = "0" + sec;
                                        }
                                        String time = mis + ":" + sec;
                                        tvTime.setText("剩余： " + "  " + time);
                                    }
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rlTime.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            // Without this the thread would keep sleeping and posting updates to views of a
            // destroyed page for up to 30 minutes.
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    private void initUi(BaseResponse<OrderHotelModel> response) {
        OrderHotelModel content = response.getContent();
        // The image is center-cropped and then given GlideRoundTransform; if loading fails, the
        // placeholder drawable is shown instead.
        Glide.with(activity).load(content.getOrderImgUrl()).asBitmap()
                .transform(new MultiTransformation(new CenterCrop(activity), new GlideRoundTransform(activity, 4))).error(R.drawable.icon_palce_picture)
                .into(ivImg);

        tvName.setText(content.getOrderName());
        tvDescript.setText(content.getOrderDescription());
        // Only statuses "3" to "6" change the layout; any other value keeps the layout defaults.
        // Only "3" shows the buy button and the timer.
        if (content.getOrderStatus().equals("3")) {
            tvStatus.setText("待支付");
            tvMakeTime.setText("创建时间");
            tvBuy.setVisibility(View.VISIBLE);
            rlTime.setVisibility(View.VISIBLE);
            rlDui.setVisibility(View.GONE);
            tvStatus.setTextColor(Color.parseColor("#E93B3B"));
            isStartTime = true;
        } else if (content.getOrderStatus().equals("4")) {
            tvStatus.setText("已支付");
            tvMakeTime.setText("下单时间");
            tvBuy.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            rlDui.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(Color.parseColor("#212121"));
        } else if (content.getOrderStatus().equals("5")) {
            tvStatus.setText("已取消");
            tvMakeTime.setText("下单时间");
            tvBuy.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            rlDui.setVisibility(View.GONE);
            tvStatus.setTextColor(Color.parseColor("#212121"));
        } else if (content.getOrderStatus().equals("6")) {
            tvStatus.setText("已完成");
            tvMakeTime.setText("下单时间");
            tvBuy.setVisibility(View.GONE);
            rlTime.setVisibility(View.GONE);
            rlDui.setVisibility(View.VISIBLE);
            tvStatus.setTextColor(Color.parseColor("#212121"));
        }
        // Only the first detail is used, and the count is always shown as "x 1"; with an empty
        // list these views keep their layout text.
        if (content.getOrderDetails().size() != 0) {
            tvNum.setText("x 1");
            tvDui.setText(content.getOrderDetails().get(0).getVoucher());
            tvOrderNo.setText(content.getOrderNo());
            tvOrderTime.setText(content.getOrderDetails().get(0).getCreateTime());
        }
        // The double is joined into the string as-is, so 12.0 shows as "￥12.0".
        tvMoney.setText("￥" + content.getPaymentAmount() + "");

        // These are stored before the server-time request is sent, so createTime is set by the
        // time the countdown reads it.
        orderNo = content.getOrderNo();
        paymentAmount = content.getPaymentAmount();
        createTime = content.getCreateTime();

        if (isStartTime) {
            // The map is empty, so the body is just "{}".
            Map<String, String> map = new HashMap<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onEarnTime(requestBody);
        }
    }

    /**
     * Sets a back arrow that finishes the page, a centered bold white title, a transparent divider
     * and immersive mode.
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
        TextView title = new TextView(activity);
        title.setText("订单详情");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#ffffff"));
        title.getPaint().setFakeBoldText(true);
        title.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(title);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    /**
     * Returns the epoch milliseconds as a String, which initTime parses back with Long.parseLong;
     * any other format throws ParseException.
     */
    public String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return String.valueOf(date.getTime());
    }
}
