/*
 * Drives SearchRestaurantActivity's two data sources, a restaurant list request and a search
 * request, both through SearchRestaurantModel. Their results go to separate view callbacks on the
 * main thread. A failure in either request shows the same retry toast and is not passed to the
 * activity.
 */
package com.talnora.jiangbei.function.restaurant.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.restaurant.activity.SearchRestaurantActivity;
import com.talnora.jiangbei.function.restaurant.entity.SearchRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.SearchRestaurantModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class SearchRestaurantPresenter  extends BasePresenter<SearchRestaurantActivity,SearchRestaurantModel>  {

    /**
     * isLoad is captured for each call and handed back with its response. When list requests
     * overlap, each callback reports the flag of its own request. For example, a call made with
     * isLoad true still yields onRestaurantInfoBack(resp, true) even if a call with false was made
     * after it.
     */
    public void onRestaurantInfo(RequestBody body, final boolean isLoad) {
        model.onEarnRestaurantData(body, new BaseContract.ObserverResponseListener<BaseResponse<NavRestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<NavRestaurantBean> resp) {
                view.onRestaurantInfoBack(resp, isLoad);
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    public void onSearchRestaurantInfo(RequestBody body) {
        model.onSearchRestaurantData(body, new BaseContract.ObserverResponseListener<BaseResponse<SearchRestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<SearchRestaurantBean> resp) {
                // Unlike the list callback, this one carries no flag; the activity receives only
                // the response.
                view.onSearchRestaurantInfoBack(resp);
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
