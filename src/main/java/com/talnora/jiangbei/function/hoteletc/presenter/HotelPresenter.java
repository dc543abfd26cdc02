/*
 * Connects HotelActivity to HotelModel by asking the model for hotel info and passing the response
 * to the activity's onEarnHotelInfoBack.
 */
package com.talnora.jiangbei.function.hoteletc.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.activity.HotelActivity;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.function.hoteletc.model.HotelModel;

import okhttp3.RequestBody;

public class HotelPresenter extends BasePresenter<HotelActivity, HotelModel> {
    public void onEarnHotelInfo(RequestBody params) {

            model.onEarnHotelInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<HotelBean>>() {
                @Override
                public void onNext(BaseResponse<HotelBean> response) {
                    // An exception thrown by the activity while it handles the response is printed
                    // and stops here, instead of escaping into the model's Observer.
                    try {
                        view.onEarnHotelInfoBack(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Nothing happens on error, and HotelModel's own onError only logs, so this is not
                // reached.
                @Override
                public void onError(Throwable e) {

                }
            });

    }
}
