/*
 * Requests hotel data through NavHotelErModel and hands each response, together with the caller's
 * isLoad flag, to NavHotelActivity.onHotelInfoBack.
 */
package com.talnora.jiangbei.function.hoteletc.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.activity.NavHotelActivity;
import com.talnora.jiangbei.function.hoteletc.model.NavHotelErModel;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;

import okhttp3.RequestBody;

public class NavHotelErPresenter extends BasePresenter<NavHotelActivity, NavHotelErModel> {


    /**
     * This class does not use isLoad itself; the listener captures it and passes it back to the
     * view unchanged with the matching response.
     */
    public void onHotelInfo(RequestBody params, boolean isLoad) {
        model.onEarnHotelData(params, new BaseContract.ObserverResponseListener<BaseResponse<NavhotelBean>>() {
            @Override
            public void onNext(BaseResponse<NavhotelBean> response) {
                view.onHotelInfoBack(response,isLoad);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
