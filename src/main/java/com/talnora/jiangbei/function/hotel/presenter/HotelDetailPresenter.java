/*
 * Connects the hotel detail screen to HotelDetailModel. Each public method sends a request body to
 * the model and passes the response to the matching callback on the bound activity. The base class
 * supplies the view, model and mContext fields, so they must be attached before either method is
 * called. Order failures show a toast.
 */
package com.talnora.jiangbei.function.hotel.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hotel.activity.HotelDetailActivity;
import com.talnora.jiangbei.function.hotel.entity.HotelDetailBean;
import com.talnora.jiangbei.function.hotel.model.HotelDetailModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class HotelDetailPresenter extends BasePresenter<HotelDetailActivity,HotelDetailModel> {

    /**
     * Forwards the whole BaseResponse to the activity's onHotelDetailInfoBack, without checking
     * the response status.
     */
    public void onHotelDetailInfo(RequestBody body){
        model.onHotelDetail(body, new BaseContract.ObserverResponseListener<BaseResponse<HotelDetailBean>>() {
            @Override
            public void onNext(BaseResponse<HotelDetailBean> hotelDetailBeanBaseResponse) {
                view.onHotelDetailInfoBack(hotelDetailBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
    
    /**
     * Passes the order response to onOrderHotelBack, and on failure tells the user through a toast
     * that the network request failed.
     */
    public void onOrderHotel(RequestBody body){
        model.onOrderHotel(body, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                view.onOrderHotelBack(stringBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                // mContext comes from BasePresenter, and the toast shows on the main thread
                // because the model observes on it.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
