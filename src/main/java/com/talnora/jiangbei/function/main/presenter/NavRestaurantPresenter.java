/*
 * Forwards two NavRestaurantModel requests, restaurant data and banner data, to
 * RestaurantFragment, mirroring HotelPresenter. The data request carries a caller flag through to
 * the callback, the banner request does not, and failures trigger no view method.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.main.fragment.RestaurantFragment;
import com.talnora.jiangbei.function.main.model.NavRestaurantModel;

import okhttp3.RequestBody;

public class NavRestaurantPresenter extends BasePresenter<RestaurantFragment, NavRestaurantModel> {
    /**
     * 获取数据
     */
    public void onRestaurantInfo(RequestBody requestBody,boolean isload) {
        // isload is captured by this listener and returned unchanged with the response, so two
        // requests in flight each report the flag they were issued with.
        model.onEarnRestaurantData(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<NavRestaurantBean>>() {
            @Override
            public void onNext(BaseResponse<NavRestaurantBean> response) {
                view.onRestaurantInfoBack(response,isload);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * 获取Banner数据
     */
    public void onBannerInfo(RequestBody requestBody) {
        model.onBannerInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<EarnCard>>() {
            @Override
            public void onNext(BaseResponse<EarnCard> response) {
                // Banner data is typed as EarnCard here, as in the home and hotel presenters.
                view.onBannerInfoBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
