/*
 * Runs checkout for one order: it reads the order number, amount and order type from the fragment
 * arguments, shows the amount, and lets the user pick WeChat Pay ("2", the default) or Alipay
 * ("1") with two check boxes. Tapping the pay button posts a JSON request through the presenter,
 * and wxPay or aliPay then takes the server reply. The WeChat path hands a PayReq to the
 * registered IWXAPI and finishes the activity. The Alipay path runs PayTask on a worker thread and
 * returns its result map through mHandler, which picks the next screen or a toast.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.cashier.contract.Contract;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.PaymentFragmentModel;
import com.talnora.jiangbei.function.cashier.presenter.PaymentFragmentPresenter;
import com.talnora.jiangbei.function.goods.activity.PayResultActivity;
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

public class PaymentFragment extends BaseFragment<PaymentFragmentPresenter, PaymentFragmentModel>
        implements Contract.IView {

    /** WeChat 微信 **/
    IWXAPI wxApi;//wx api
    String longOrderTime;

    String memberNo = null;
    /**
     * Holds "1" for Alipay or "2" for WeChat Pay; payMentOnClick sends it and switches on it, so
     * setDefaultPay sets it in initView before any tap.
     */
    String paymentMethod = null;
    String strOrderNo = null;
    String strOrderType = null;
    String strCashierCount = null;//订单收银额
    /**
     * Filled from the payment reply and read by mHandler when an Alipay payment succeeds, to pass
     * on to PayResultActivity.
     */
    String paymentOrderNo = null;

    @BindView(R.id.tvPayment)
    RelativeLayout tvPayment;
    @BindView(R.id.cashierCount)
    TextView mCashierCount;

    @BindView(R.id.cb_ali_pay)
    CheckBox aliPayCheckBox;
    @BindView(R.id.cb_wx_pay)
    CheckBox wxPayCheckBox;

    /**
     * Both payment boxes, filled by onCollectCheckBox, so setCBClick can toggle them as a group.
     */
    private List<CheckBox> listCheckBox = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before the views exist, so the API object is ready by
        // the time a WeChat reply reaches wxPay.
        onRegisterWechat();
    }

    @Override
    protected View getLayoutId(LayoutInflater mInflater, ViewGroup container) {
        return mInflater.inflate(R.layout.ac_payment_layout, null);
    }

    @Override
    protected void initView(View view) {
        onInitCachierData();
        setDefaultPay();
        onCollectCheckBox();
        // Disables the WeChat box to match the "2" set by setDefaultPay; this must follow
        // onCollectCheckBox, since setCBClick walks listCheckBox, which is empty before that.
        setCBClick(wxPayCheckBox);
        // Hands a new VoucherFragment to mFragmentSwitch for the rl_content container each time
        // initView runs.
        mFragmentSwitch.pushContentFragment(new VoucherFragment(), R.id.rl_content);
    }

    /**
     * CheckBox
     **/

    @OnClick(R.id.cb_wx_pay)
    void onCheckBoxWXPay() {
        // Selecting a method records its code and disables its box, leaving the other box as the
        // only one that can be tapped.
        paymentMethod = "2";
        setCBClick(wxPayCheckBox);
    }

    @OnClick(R.id.cb_ali_pay)
    void onCheckBoxALIPay() {
        paymentMethod = "1";
        setCBClick(aliPayCheckBox);
    }

    /**
     *  默认支付方式
     *  默认为微信
     * **/
    private void setDefaultPay() {
        // memberNo is read from the file cache under the "memberNo" key and goes into each payment
        // request body.
        memberNo = CacheUtils.readFile("memberNo");
        paymentMethod = "2";
    }

    private void onCollectCheckBox() {
        listCheckBox.add(wxPayCheckBox);
        listCheckBox.add(aliPayCheckBox);
    }

    private void setCBClick(CheckBox cb) {
        for (CheckBox chb : listCheckBox) {
            // Compares by identity: the passed box is disabled and every other box is re-enabled,
            // e.g. passing aliPayCheckBox disables it and enables wxPayCheckBox.
            if (chb == cb)
                chb.setEnabled(false);
            else
                chb.setEnabled(true);
        }
    }

    private void onInitCachierData() {

        if (getArguments() != null) {
            // The order number and order type are also written to the file cache under "orderNo"
            // and "strOrderType".
            strOrderNo = getArguments().getString("orderNo");
            CacheUtils.writeFile("orderNo", strOrderNo);
            // getDouble returns 0.0 when the key is absent, and String.valueOf always renders a
            // decimal part, so 12.5 shows as "¥12.5" and 10 as "¥10.0".
            strCashierCount = String.valueOf(getArguments().getDouble("CashierCount"));
            strOrderType = getArguments().getString("paymentOrderType");
            Log.i("xff1111111111111111",strOrderType);
            CacheUtils.writeFile("strOrderType", strOrderType);
            longOrderTime = getArguments().getString("longOrderTime");
        }
        mCashierCount.setText("¥" + strCashierCount);
    }

    /**
     * WX Config
     * **/
    private void onRegisterWechat() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void wxPay(BaseResponse<WXPaymentResponse> response) {
        // Only a response code of "000" starts a payment; any other code shows the response's desc
        // as a toast.
        if ("000".equals(response.getCode())){
            try {
                if (response != null) {
                    // Each PayReq field is copied from the server's reply, including the sign, so
                    // nothing is signed on the device.
                    PayReq req = new PayReq();
                    req.appId = response.getContent().getAppid();
                    req.partnerId = response.getContent().getPartnerid();
                    req.prepayId = response.getContent().getPrepayid();
                    req.nonceStr = response.getContent().getNoncestr();
                    req.timeStamp = response.getContent().getTimestamp();
                    req.packageValue = response.getContent().getWxpackage();
                    req.sign = response.getContent().getSign();
                    req.extData = "app data"; // optional
                    paymentOrderNo = response.getContent().getPaymentOrderNo();
                    // Unlike the Alipay path, the payment order number is also written to the file
                    // cache under "paymentOrderNo", and the activity is finished right after
                    // sendReq.
                    CacheUtils.writeFile("paymentOrderNo",paymentOrderNo);
                    ToastUtil.showToast(getActivity(), "正在调起支付...");
                    // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                    wxApi.sendReq(req);
                    getActivity().finish();
                } else {
                    ToastUtil.showToast(getActivity(), "商户后台返回错误");
                }
            } catch (Exception ex) {
                Log.e("PAY_GET", "异常：" + ex.getMessage());
                ToastUtil.showToast(getActivity(), "异常：" + ex.getMessage());
            }
        }else {
            ToastUtil.showToast(getActivity(), response.getDesc());
        }
    }

    public void aliPay(final BaseResponse<AliPaymentResponse> response) {

        if ("000".equals(response.getCode())){
            try {
                if (response != null) {

                    final String orderInfo = response.getContent().getAliParams();

                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its
                    // result map travels back to mHandler inside a Message.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // Set before the thread starts so mHandler can read it on success; this path
                    // keeps it only in the field.
                    paymentOrderNo = response.getContent().getPaymentOrderNo();
                    Toast.makeText(getActivity(), "正在调起支付...", Toast.LENGTH_SHORT).show();
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast.makeText(getActivity(), "商户后台返回错误", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Log.e("PAY_GET", "异常：" + ex.getMessage());
                Toast.makeText(getActivity(), "异常：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else {
            ToastUtil.showToast(getActivity(), response.getDesc());
        }
    }

    @OnClick(R.id.tvPayment)
    void payMentOnClick() {
        // The four values go into a map that Gson turns into the JSON request body, sent with the
        // application/json media type.
        Map<String, Object> map = new HashMap<>();
        map.put("memberNo", memberNo);
        map.put("orderNo", strOrderNo);
        map.put("paymentMethod", paymentMethod);
        map.put("paymentOrderType", strOrderType);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));

        // Dispatch follows paymentMethod: "1" calls the presenter's Alipay request and "2" its
        // WeChat request.
        switch (paymentMethod) {
            case "1":
                mPresenter.onAliPayment(body);
                break;
            case "2":
                mPresenter.onWXPayment(body);
                break;
        }

    }

    /**
     * 支付宝支付 通知
     * **/

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is created together with the fragment, so handleMessage runs on that
        // thread's looper, not on the pay thread; msg.obj is the map returned by payV2.
        @Override
        public void handleMessage(Message msg) {
            AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            Log.i("Pay", "Pay: " + result.getResult());
            // Only resultStatus drives the branch below; result is just logged.
            String resultStatus = result.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                // On success, order type "2" opens CardSuccessActivity tagged with comeFrom "1";
                // any other type opens PayResultActivity with the payment order number.
                case "9000":
                    //pay success
                    if (strOrderType.equals("2")){
                        Intent intent = new Intent(activity, CardSuccessActivity.class);
                        intent.putExtra("comeFrom", "1");
                        activity.startActivity(intent);
                    }else {
                        Intent intent = new Intent(activity, PayResultActivity.class);
                        intent.putExtra("paymentOrderNo", paymentOrderNo);
                        activity.startActivity(intent);
                    }
                    break;
                // Every other status only shows a toast; "8000" and "6004" share the same message,
                // and unlisted codes fall to the generic failure text.
                case "8000":
                    //正在处理中
                    ToastUtil.showToast(activity, "正在处理中");
                    break;
                case "4000":
                    //pay fail
                    ToastUtil.showToast(activity, "订单支付失败");
                    break;
                case "5000":
                    //repeat result
                    ToastUtil.showToast(activity, "重复请求");
                    break;
                case "6001":
                    //手动取消支付
                    // pay cancel
                    ToastUtil.showToast(activity, "已取消支付");
                    break;
                case "6002":
                    //pay net error
                    ToastUtil.showToast(activity, "网络连接出错");
                    break;
                case "6004":
                    //正在处理中
                    ToastUtil.showToast(activity, "正在处理中");
                    break;
                default:
                    //其他支付错误
                    ToastUtil.showToast(activity, "支付失败");
                    break;
            }
        }
    };

    public class AliPayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Copies only the three known keys and ignores the rest; a null map leaves all three
         * fields null.
         */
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

        @Override
        public String toString() {
            // E.g. status "9000", memo "ok" and result "x" give
            // resultStatus={9000};memo={ok};result={x}.
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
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

    /**
     * These view callbacks are left empty, so progress display, title bar styling and the
     * presenter's sync result have no effect on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    public void onUniPaymentResult(BaseResponse<syncPayResultResponse> response) {

    }


}
