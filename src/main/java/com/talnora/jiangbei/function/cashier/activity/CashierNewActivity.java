/*
 * Checkout screen that lets the user pay an order with WeChat Pay or Alipay. initView reads the
 * order number, amount and order type from the launching intent, preselects WeChat and registers
 * the WeChat API. Tapping the pay button sends a JSON request to the presenter, and the response
 * arrives in wxPay or aliPay. The WeChat path hands a signed PayReq to wxApi. The Alipay path runs
 * the SDK on a worker thread, returns its result through mHandler and, on success, asks the server
 * to confirm, with onUniPaymentResult choosing the next screen.
 */
package com.talnora.jiangbei.function.cashier.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.CashierNewModel;
import com.talnora.jiangbei.function.cashier.presenter.CashierNewPresenter;
import com.talnora.jiangbei.function.cashier.view.dialog.PaymentQuitDialog;
import com.talnora.jiangbei.function.goods.activity.PayResultActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashierNewActivity extends BaseActivity<CashierNewPresenter, CashierNewModel> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvPayment)
    RelativeLayout tvPayment;


    @BindView(R.id.cashierCount)
    TextView mCashierCount;
    @BindView(R.id.cb_wx_pay)
    CheckBox wxPayCheckBox;
    @BindView(R.id.cb_ali_pay)
    CheckBox aliPayCheckBox;


    /**
     * initView fills these order values from the intent and the cache. paymentMethod holds "1" for
     * Alipay or "2" for WeChat, and setDefaultPay sets it to "2".
     */
    String strOrderNo = null;
    String strCashierCount = null;
    String strOrderType = null;
    String memberNo = null;
    String paymentMethod = null;
    IWXAPI wxApi;

    /**
     * Server payment order number from the latest wxPay or aliPay response. initSycPay sends it
     * for confirmation, and PayResultActivity receives it.
     */
    String paymentOrderNo = null;

    /**
     * Payment options that setCBClick treats as a single-choice group; onCollectCheckBox fills it.
     */
    private List<CheckBox> listCheckBox = new ArrayList<>();

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_cashier_new, null);
    }

    @Override
    public void initView() {
        onRegisterWechat();

        //接受数据
        strOrderNo = getIntent().getStringExtra("orderNo");
        // Order number and order type are also written to the cache under the same key names.
        CacheUtils.writeFile("orderNo", strOrderNo);
        // A missing amount falls back to 0, so the label reads ¥0.0. An amount of 99.5 shows as
        // ¥99.5, because String.valueOf(double) keeps at least one decimal.
        strCashierCount = String.valueOf(getIntent().getDoubleExtra("CashierCount", 0));
        strOrderType = getIntent().getStringExtra("paymentOrderType");
        //支付类型  1：商品订单支付  2：会员升级权益包支付
        CacheUtils.writeFile("strOrderType", strOrderType);
        mCashierCount.setText("¥" + strCashierCount);


        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);


        initTitle();

        // WeChat is preselected here; its box is marked once the boxes are collected.
        setDefaultPay();

        // The boxes must be collected before setCBClick runs, since it only walks listCheckBox.
        // With an empty list the WeChat box would stay enabled.
        onCollectCheckBox();
        setCBClick(wxPayCheckBox);

    }

    /**
     * Each tap records the method code and disables the chosen box, so it cannot be tapped again
     * until the other option is picked.
     */
    @OnClick(R.id.cb_wx_pay)
    void onCheckBoxWXPay() {
        paymentMethod = "2";
        //支付方式： 1：支付宝 2：微信
        setCBClick(wxPayCheckBox);

    }

    @OnClick(R.id.cb_ali_pay)
    void onCheckBoxALIPay() {
        paymentMethod = "1";
        //支付方式： 1：支付宝 2：微信
        setCBClick(aliPayCheckBox);
    }

    @OnClick(R.id.tvPayment)
    void payMentOnClick() {
        // Requires initView to have run. After that paymentMethod is never null, because
        // setDefaultPay gives it "2" and only the two checkbox handlers change it.
        Map<String, Object> map = new HashMap<>();
        map.put("memberNo", memberNo);
        map.put("orderNo", strOrderNo);
        map.put("paymentMethod", paymentMethod);
        //支付方式：1：支付宝 2：微信
        map.put("paymentOrderType", strOrderType);
        //支付类型 // 1：商品订单支付  2：会员升级权益包支付
        //序列化为json
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));


        // A method code other than "1" or "2" sends nothing.
        switch (paymentMethod) {
            case "1":
                mPresenter.onAliPayment(body);
                break;
            case "2":
                mPresenter.onWXPayment(body);
                break;
            default:
                break;
        }
    }

    /**
     * 被点击的选项设为不可点击，其余选项恢复可点击
     *
     * @param view
     */
    private void setCBClick(CheckBox view) {
        // Disabling the selected box blocks a second tap that would untick it, which makes the two
        // boxes behave like radio buttons.
        for (CheckBox cb : listCheckBox) {
            if (cb == view) {
                cb.setEnabled(false);
            } else {
                cb.setEnabled(true);
            }
        }
    }

    private void onCollectCheckBox() {
        listCheckBox.add(wxPayCheckBox);
        listCheckBox.add(aliPayCheckBox);
    }

    /**
     * 微信支付注册
     */
    private void onRegisterWechat() {
        // The same app id is passed to createWXAPI and registerApp. wxPay later uses the returned
        // wxApi to send the payment request.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * 设置默认微信
     */
    private void setDefaultPay() {
        // The member number comes from the cache, not the intent, and payMentOnClick puts it into
        // every payment request.
        memberNo = CacheUtils.readFile("memberNo");
        paymentMethod = "2";
        //支付方式：1：支付宝 2：微信

    }


    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {

        // Back does not call super, so the screen closes only when the quit dialog reports "down";
        // "up" leaves it open.
        new PaymentQuitDialog(activity, new PaymentQuitDialog.OnCallCustomerListener() {
            @Override
            public void onCallCustomer(String type) {
                switch (type) {
                    case "up":
                        break;
                    case "down":
                        finish();
                        break;
                }
            }
        }).show();

    }

    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);

        // The title bar's back arrow shows the same quit dialog as the system back key.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PaymentQuitDialog(activity, new PaymentQuitDialog.OnCallCustomerListener() {
                    @Override
                    public void onCallCustomer(String type) {
                        switch (type) {
                            case "up":
                                break;
                            case "down":
                                finish();
                                break;
                        }
                    }
                }).show();
            }
        });

        TextView titleView = new TextView(activity);
        titleView.setText("支付");
        titleView.setTextSize(16.f);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleView);


        // The action icon opens a fixed web page in WebviewActivityPortrait.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                WebviewActivityPortrait.onStartWebView(activity,
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 1, true);
            }
        });

        // A colour with zero alpha makes the divider fully transparent.
        titleBar.setDividerColor(Color.parseColor("#00000000"));

        titleBar.setImmersive(false);

    }


    public void wxPay(BaseResponse<WXPaymentResponse> wxPaymentResponse) {
        // Only code "000" goes on to build a request; any other code just shows the server's
        // description.
        if ("000".equals(wxPaymentResponse.getCode())) {
            try {
                if (wxPaymentResponse != null) {
                    // Every signed field, including sign itself, is copied from the response
                    // content; only extData is a fixed value here.
                    PayReq request = new PayReq();
                    request.appId = wxPaymentResponse.getContent().getAppid();
                    request.partnerId = wxPaymentResponse.getContent().getPartnerid();
                    request.prepayId = wxPaymentResponse.getContent().getPrepayid();
                    request.nonceStr = wxPaymentResponse.getContent().getNoncestr();
                    request.timeStamp = wxPaymentResponse.getContent().getTimestamp();
                    request.packageValue = wxPaymentResponse.getContent().getWxpackage();
                    request.sign = wxPaymentResponse.getContent().getSign();
                    request.extData = "app data";
                    paymentOrderNo = wxPaymentResponse.getContent().getPaymentOrderNo();
                    // The payment order number is cached as well as kept in the field, whereas the
                    // Alipay path keeps it only in the field.
                    CacheUtils.writeFile("paymentOrderNo", paymentOrderNo);
                    ToastUtil.showToast(activity, "正在调起支付...");
                    wxApi.sendReq(request);

                } else {
                    ToastUtil.showToast(activity, "商户后台返回错误");
                }
            } catch (Exception e) {
                // Any exception while building or sending the request, such as missing content, is
                // logged and shown as a toast and does not escape this method.
                Log.e("PAY_GET", "异常：" + e.getMessage());
                ToastUtil.showToast(activity, "异常：" + e.getMessage());
            }
        } else {
            ToastUtil.showToast(activity, wxPaymentResponse.getDesc());
        }
    }

    public void aliPay(BaseResponse<AliPaymentResponse> aliPaymentResponseBaseResponse) {
        if ("000".equals(aliPaymentResponseBaseResponse.getCode())) {
            try {

                final String orderInfo = aliPaymentResponseBaseResponse.getContent().getAliParams();   // 订单信息

                // payV2 waits for the Alipay flow to finish, so it runs on a new thread. It hands
                // its result map back to mHandler as the message object.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // Stored before the thread starts, so initSycPay can read it when mHandler later
                // reports success.
                paymentOrderNo = aliPaymentResponseBaseResponse.getContent().getPaymentOrderNo();
                Toast.makeText(activity, "正在调起支付...", Toast.LENGTH_SHORT).show();
                // 在子线程中调起支付宝
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (Exception e) {
                Log.e("PAY_GET", "异常：" + e.getMessage());
                Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else {
            ToastUtil.showToast(activity, aliPaymentResponseBaseResponse.getDesc());
        }
    }

    /**
     * Created with the no-argument constructor in a field initializer, so it is tied to the looper
     * of the thread that builds the activity. Results from the pay thread are therefore handled on
     * that thread, where the toasts and the presenter call run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // resultStatus 为9000时同步服务端支付结果
            switch (resultStatus) {
                case "9000":
                    initSycPay();
                    break;
                // Every other listed status only shows a message, and an unknown status shows a
                // generic failure; none of them contacts the server.
                case "8000":
                    ToastUtil.showToast(activity, "正在处理中");
                    break;
                case "4000":
                    ToastUtil.showToast(activity, "订单支付失败");
                    break;
                case "5000":
                    ToastUtil.showToast(activity, "重复请求");
                    break;
                case "6001":
                    ToastUtil.showToast(activity, "已取消支付");
                    break;
                case "6002":
                    ToastUtil.showToast(activity, "网络连接出错");
                    break;
                case "6004":
                    ToastUtil.showToast(activity, "正在处理中");
                    break;
                default:
                    ToastUtil.showToast(activity, "支付失败");
                    break;
            }
        }
    };

    private void initSycPay() {
        // Confirms the payment with the server using only paymentOrderNo; the answer comes back
        // through onUniPaymentResult.
        Map<String, Object> map = new HashMap<>();
        map.put("paymentOrderNo", paymentOrderNo);
        //序列化为json
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onUniPaymentRequest(body);
    }


    public void onUniPaymentResult(BaseResponse<syncPayResultResponse> baseResponse) {

        // Success leaves this screen in the back stack beneath the new one, since finish is not
        // called.
        if (baseResponse.getCode().equals("000")) {
            // Order type "2" opens CardSuccessActivity with comeFrom set to "1". Any other type,
            // such as "1", opens PayResultActivity with the payment order number.
            if (strOrderType.equals("2")) {
                Intent intent = new Intent(activity, CardSuccessActivity.class);
                intent.putExtra("comeFrom", "1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("paymentOrderNo", paymentOrderNo);
                startActivity(intent);
            }

        } else {
            ToastUtil.showToast(activity, baseResponse.getDesc());
        }
    }

    /**
     * Picks the three known keys out of the Alipay result map. Other keys are ignored, and a null
     * map leaves all three fields null.
     */
    public class AliPayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public AliPayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        /**
         * Null fields print as the word null inside the braces.
         */
        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }
    }

}
