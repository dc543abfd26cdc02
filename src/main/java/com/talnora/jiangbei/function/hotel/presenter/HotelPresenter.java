/*
 * Connects the hotel list activity to HotelModel. It sends a request body and passes each
 * successful response to the activity's onHotelInfoBack. The view and model fields come from
 * BasePresenter.
 */
package com.talnora.jiangbei.function.hotel.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hotel.activity.HotelListActivity;
import com.talnora.jiangbei.function.hotel.entity.HotelBean;
import com.talnora.jiangbei.function.hotel.model.HotelModel;

import okhttp3.RequestBody;

public class HotelPresenter extends BasePresenter<HotelListActivity,HotelModel> {

    /**
     * Delivery happens on the main thread, so the view callback may touch views directly.
     */
    public void onHotelInfo(RequestBody requestBody) {
        model.onHotelInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<HotelBean>>() {
            @Override
            public void onNext(BaseResponse<HotelBean> hotelBeanBaseResponse) {
                view.onHotelInfoBack(hotelBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
