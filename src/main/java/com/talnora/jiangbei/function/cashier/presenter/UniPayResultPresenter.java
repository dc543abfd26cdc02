/*
 * Presenter for the payment-result activity. Its one method asks the model to sync a payment's
 * result, passes a successful response to the activity's onUniPaymentResult, and shows a toast
 * with the exception message on failure.
 */
package com.talnora.jiangbei.function.cashier.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.function.cashier.view.activity.UniPayResultActivity;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class UniPayResultPresenter extends BasePresenter<UniPayResultActivity, WXPayEntryModel> {

    /**
     * UniPayResultActivity calls this from onCreate with a JSON body that holds the payment order
     * number.
     */
    public void onUniPaymentRequest(RequestBody body) {

        // Success hands the whole response to the activity; a failure shows the exception message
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
