/*
 * Connects DiscountActivity to DiscountModel for the discount screen. Each public method passes
 * its request body to the matching model call and, on success, hands the response to a callback on
 * the activity. The model and view fields come from BasePresenter.
 */
package com.talnora.jiangbei.function.discount.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.discount.activity.DiscountActivity;
import com.talnora.jiangbei.function.discount.entity.DiscountData;
import com.talnora.jiangbei.function.discount.model.DiscountModel;

import okhttp3.RequestBody;

public class DiscountPresent extends BasePresenter<DiscountActivity, DiscountModel> {

    /**
     * 优惠券
     */
    public void onDiscountData(RequestBody requestBody) {
        // DiscountModel observes on the main thread, so onDiscountDataBack runs there and may
        // update views directly.
        model.onDiscoutData(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<DiscountData>>() {
            @Override
            public void onNext(BaseResponse<DiscountData> s) {
                view.onDiscountDataBack(s);
            }

            // Empty: failures the model passes here are not shown.
            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * 绑定数量
     */
    public void onBindCount(RequestBody requestBody) {
        // Routes the bind-count result to onBindCountBack. As in onDiscountData, onError is empty,
        // so the activity gets no callback when the request fails.
        model.onBindCount(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> s) {
                view.onBindCountBack(s);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
