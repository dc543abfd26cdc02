/*
 * Requests a restaurant's details through RestaurantModel and hands the response to
 * RestaurantActivity's onEarnRestaurantInfoBack on the main thread. A failed request shows a fixed
 * retry toast, and the activity is not called.
 */
package com.talnora.jiangbei.function.restaurant.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.activity.RestaurantActivity;
import com.talnora.jiangbei.function.restaurant.entity.RestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.RestaurantModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class RestaurantPresenter  extends BasePresenter<RestaurantActivity,RestaurantModel> {
    public void onEarnRestaurantInfo(RequestBody body) {
        model.onEarnRestaurantInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<RestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<RestaurantBean> resp) {
                // Exceptions thrown by the activity while handling the response are caught and
                // printed, so they do not escape into the observer.
                try {
                    view.onEarnRestaurantInfoBack(resp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // The error itself is dropped, because the model has already logged its message.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
