/*
 * Receives the WeChat Pay result and confirms it with the server before showing a result page.
 * onStart creates the API object and handles the current intent once, and onNewIntent handles
 * intents delivered to an existing instance. On ERR_OK, onResp reads the cached payment order
 * number into a field and asks the presenter to sync the payment. onUniPaymentResult then opens a
 * card success page or a payment result page, so it relies on onResp having set paymentOrderNo
 * first. Errors close the activity without a server call.
 */
package com.talnora.jiangbei.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.function.cashier.presenter.WXPayEntryPresenter;
import com.talnora.jiangbei.function.goods.activity.PayResultActivity;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WXPayEntryActivity extends BaseActivity<WXPayEntryPresenter, WXPayEntryModel> implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Holds the last intent given to the SDK; it is compared by reference so the same intent is
     * not handled twice.
     */
    private Intent handledIntent;
    /**
     * Set in onResp and read in onUniPaymentResult to pass the order number on.
     */
    String paymentOrderNo;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pay_result_wx_holder, null);

    }

    @Override
    public void initView() {




    }
    @Override
    protected void onStart() {
        super.onStart();

        // A new API object is created on every onStart, and the current intent is handled unless it
        // was already handled. onNewIntent stores its intent with setIntent, so a later getIntent
        // returns it instead of the launch intent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (getIntent() != handledIntent) {
            handledIntent = getIntent();
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Recording the intent here makes the check in the next onStart see it as handled, so it
        // goes to the SDK only once; api must already exist from an earlier onStart.
        handledIntent = intent;
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp baseResp) {

        // 5: 微信支付回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                     // Stored in the field as well as the request body, because onUniPaymentResult
                     // needs it to open PayResultActivity.
                     paymentOrderNo = CacheUtils.readFile("paymentOrderNo");
                    final Map<String, Object> map = new HashMap<String, Object>();
                    map.put("paymentOrderNo", paymentOrderNo);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                    mPresenter.onUniPaymentRequest(body);

                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    finish();

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();

                    break;
                default:
                    // Any other error code ends with RESULT_OK, unlike the communication error and
                    // cancel cases, which finish without setting a result.
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }
    /**
     * Only the code "000" counts as a confirmed payment; any other code shows the server's
     * description and leaves this activity open.
     */
    public void onUniPaymentResult(BaseResponse<syncPayResultResponse> baseResponse){
        if (baseResponse.getCode().equals("000")) {
            // An order type of "2" from the cache opens the card success page, marked with
            // comeFrom "1"; every other type opens the payment result page with the order number.
            if (CacheUtils.readFile("strOrderType").equals("2")) {
                Intent intent = new Intent(activity, CardSuccessActivity.class);
                intent.putExtra("comeFrom", "1");
                startActivity(intent);

            } else {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("paymentOrderNo", paymentOrderNo);
                activity.startActivity(intent);

            }

            // Runs after either page is started, so this holder screen closes on a confirmed
            // payment.
            activity.finish();

        }else{
            ToastUtil.showToast(activity,baseResponse.getDesc());

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
