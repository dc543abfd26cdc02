/*
 * Presenter for WXPayEntryActivity. It asks the model to sync a payment result and passes a
 * successful response to the activity's onUniPaymentResult; a failure only shows a toast with the
 * exception message.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.wxapi.WXPayEntryActivity;

import okhttp3.RequestBody;

public class WXPayEntryPresenter extends BasePresenter<WXPayEntryActivity, WXPayEntryModel> {

    /**
     * Uses the same model type and model call as UniPayResultPresenter.
     */
    public void onUniPaymentRequest(RequestBody body) {

        // Only a successful response reaches the activity; a failure shows the exception message
        // as a toast.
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
