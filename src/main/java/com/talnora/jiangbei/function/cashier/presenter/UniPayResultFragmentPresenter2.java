/*
 * Presenter for the second payment-result fragment. Of the three Contract methods, only the result
 * sync does anything: it sends the body to the model's paymentSyncResult and forwards a success to
 * the fragment's onUniPaymentResult. The WeChat and Alipay methods have empty bodies, so calling
 * them has no effect.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.contract.Contract;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.function.cashier.view.fragment.UniPayResultFragment2;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class UniPayResultFragmentPresenter2 extends BasePresenter<UniPayResultFragment2, WXPayEntryModel> implements Contract.IPresenter {
    /**
     * Empty because the contract requires it; this screen sends no order request.
     */
    @Override
    public void onWXPayment(RequestBody body) {

    }

    @Override
    public void onAliPayment(RequestBody body) {

    }

    @Override
    public void onUniPaymentResult(RequestBody body) {
        // The view is called only when the sync succeeds. A failed sync shows the exception
        // message as a toast.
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
