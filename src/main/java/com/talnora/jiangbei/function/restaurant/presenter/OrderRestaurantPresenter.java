/*
 * Connects OrderRestaurantActivity to OrderRestaurantModel for two independent requests: order
 * info and the earn-time call. Each response goes to its matching view callback on the main
 * thread. A network failure in either request shows the same retry toast and does not reach the
 * activity.
 */
package com.talnora.jiangbei.function.restaurant.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.activity.OrderRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.entity.OrderRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.OrderRestaurantModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class OrderRestaurantPresenter  extends BasePresenter<OrderRestaurantActivity,OrderRestaurantModel> {
    public void onOrderInfo(RequestBody body) {
        model.onOrderInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<OrderRestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<OrderRestaurantBean> resp) {
                // The try block catches an exception thrown inside the activity's onOrderInfoBack
                // and prints it, so it does not escape into the RxJava observer.
                try {
                    view.onOrderInfoBack(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
    public void onEarnTime(RequestBody body) {
        model.onEarnTime(body, new BaseContract.ObserverResponseListener<BaseResponse<Long>>() {
            @Override
            public void onNext(BaseResponse<Long> resp) {
                // There is no try block here, so an exception from onEarnTimeBack propagates out
                // of the observer callback.
                view.onEarnTimeBack(resp);
            }
            @Override
            public void onError(Throwable e) {
                // The Throwable is discarded. For this request the model does not log it either,
                // so the toast is the only trace of the failure.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
