/*
 * Drives FillOrderActivity's order submission and price lookup through OrderModel, returning each
 * response to the activity and showing a toast when a request fails. Both failure paths show the
 * same message using the presenter's inherited mContext.
 */
package com.talnora.jiangbei.function.hoteletc.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.activity.FillOrderActivity;
import com.talnora.jiangbei.function.hoteletc.entity.PriceBean;
import com.talnora.jiangbei.function.hoteletc.model.OrderModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class OrderPresenter extends BasePresenter<FillOrderActivity, OrderModel> {
    public void onSunbmitInfo(RequestBody params) {
        model.onSunbmitInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // The submit response is passed to the view with no try block, unlike the price
                // callback below.
                view.onSunbmitInfoBack(response);
            }

            @Override
            public void onError(Throwable e) {
                // The toast shows a fixed network-failure message; the throwable itself is not
                // shown.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });


    }
    public void onEarnPriceInfo(RequestBody params) {
        model.onEarnPriceInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<PriceBean>>() {
            @Override
            public void onNext(BaseResponse<PriceBean> response) {
                // Exceptions from the price handler are printed here and do not propagate.
                try {
                    view.onEarnPriceInfoBack(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // This shows the same message as a failed submit.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });

    }
}
