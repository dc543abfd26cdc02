/*
 * Presenter behind the payment fragment that implements the cashier Contract. The WeChat and
 * Alipay methods pass a JSON request body to the model and forward a successful response to the
 * fragment's wxPay or aliPay. A failure only shows a toast with the exception message. The
 * contract's payment-result method has an empty body here, so this presenter never requests a sync
 * result.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.contract.Contract;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.model.PaymentFragmentModel;
import com.talnora.jiangbei.function.cashier.view.fragment.PaymentFragment;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class PaymentFragmentPresenter extends BasePresenter<PaymentFragment, PaymentFragmentModel> implements Contract.IPresenter {

    @Override
    public void onWXPayment(RequestBody body) {
        model.onWXPayment(body, new BaseContract.ObserverResponseListener<BaseResponse<WXPaymentResponse>>() {

            @Override
            public void onNext(BaseResponse<WXPaymentResponse> response) {
                view.wxPay(response);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the fragment gets no callback, only this toast.
                ToastUtil.showToast(mContext, e.getMessage());
            }

        });
    }

    @Override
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
     * Required by Contract.IPresenter; calling it sends no request and produces no callback.
     */
    @Override
    public void onUniPaymentResult(RequestBody body) {

    }
}
