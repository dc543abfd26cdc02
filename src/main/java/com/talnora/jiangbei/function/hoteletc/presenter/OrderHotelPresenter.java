/*
 * Routes OrderHotelActivity's two requests, order detail and the Long-valued onEarnTime lookup,
 * through OrderHotelModel and returns each response to its own view callback. The two calls are
 * independent and share no state beyond the inherited model and view.
 */
package com.talnora.jiangbei.function.hoteletc.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.activity.OrderHotelActivity;
import com.talnora.jiangbei.function.hoteletc.entity.OrderHotelBean;
import com.talnora.jiangbei.function.hoteletc.model.OrderHotelModel;

import okhttp3.RequestBody;

public class OrderHotelPresenter extends BasePresenter<OrderHotelActivity, OrderHotelModel> {
    public void onOrderInfo(RequestBody params) {
        model.onOrderInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<OrderHotelBean>>() {
            @Override
            public void onNext(BaseResponse<OrderHotelBean> response) {
                // Exceptions from the view's detail handler are printed and go no further.
                try {
                    view.onOrderInfoBack(response);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public void onEarnTime(RequestBody params) {
        model.onEarnTime(params, new BaseContract.ObserverResponseListener<BaseResponse<Long>>() {
            @Override
            public void onNext(BaseResponse<Long> response) {

                // Unlike the detail callback, this one has no try block, so an exception from
                // onEarnTimeBack propagates out of the listener.
                view.onEarnTimeBack(response);

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
