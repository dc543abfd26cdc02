/*
 * Forwards a pay-detail request from PayResultActivity to PayResultModel and routes the reply back
 * to the activity.
 */
package com.talnora.jiangbei.function.goods.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.goods.activity.PayResultActivity;
import com.talnora.jiangbei.function.goods.entity.PayResultBean;
import com.talnora.jiangbei.function.goods.model.PayResultModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class PayResultPresenter extends BasePresenter<PayResultActivity, PayResultModel> {

    /**
     * 描述：特权商品支付详情
     */

    public void onPayDetail(RequestBody body) {
        // Passes the response straight to the view on the main thread. A failure shows a toast.
        model.onPayDetail(body, new BaseContract.ObserverResponseListener<BaseResponse<PayResultBean>>() {
            @Override
            public void onNext(BaseResponse<PayResultBean> response) {
                // No status check is made here; the whole BaseResponse goes to the view.
                view.onPayDetailBack(response);
            }

            @Override
            public void onError(Throwable e) {
                // The error is not logged at this level; the model has already logged its message
                // before calling this.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

}
