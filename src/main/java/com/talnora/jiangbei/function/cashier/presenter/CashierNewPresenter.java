/*
 * Presenter for the new cashier activity. Each public method hands a JSON request body to the
 * model, which runs the network call and reports back through a listener. A success is forwarded
 * unchanged to the matching activity callback: WeChat orders go to wxPay, Alipay orders to aliPay,
 * and the payment sync result to onUniPaymentResult. A failure only shows the exception message as
 * a toast. The model, view and mContext come from BasePresenter, so they must be set before these
 * methods or their callbacks run.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.CashierNewModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class CashierNewPresenter extends BasePresenter<CashierNewActivity, CashierNewModel> {

    /**
     * Asks the model for a WeChat payment order. The whole BaseResponse wrapper goes to the view's
     * wxPay, not just its payload.
     */
    public void onWXPayment(RequestBody body) {
        model.onWXPayment(body, new BaseContract.ObserverResponseListener<BaseResponse<WXPaymentResponse>>() {

            @Override
            public void onNext(BaseResponse<WXPaymentResponse> response) {
                view.wxPay(response);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets no callback on failure; the user sees only the toast with the
                // exception message.
                ToastUtil.showToast(mContext, e.getMessage());
            }

        });
    }

    /**
     * Same shape as onWXPayment, but for an Alipay order; a success goes to aliPay.
     */
    public void onAliPayment(RequestBody body) {
        model.onAliPayment(body, new BaseContract.ObserverResponseListener<BaseResponse<AliPaymentResponse>>() {

            @Override
            public void onNext(BaseResponse<AliPaymentResponse> response) {
                view.aliPay(response);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, e.getMessage());
            }

        });
    }

    /**
     * Sends the body to the model's payment sync call rather than to an order call.
     */
    public void onUniPaymentRequest(RequestBody body) {

        // Only a successful sync reaches the view. A failure calls nothing on the view and shows
        // the exception message as a toast.
        model.paymentSyncResult(body, new BaseContract.ObserverResponseListener<BaseResponse<syncPayResultResponse>>() {
            @Override
            public void onNext(BaseResponse<syncPayResultResponse> response) {
                view.onUniPaymentResult(response);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, e.getMessage());
            }

        });
    }

}
