/*
 * Fetches the hotel list data for a RequestBody through the shared Retrofit ApiService. The
 * request runs on the IO scheduler and its result comes back on the Android main thread. A
 * successful BaseResponse of HotelBean is forwarded to the caller's listener. On the error path
 * the message is written to the debug log.
 */
package com.talnora.jiangbei.function.hotel.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hotel.entity.HotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HotelModel extends BaseModel {

    /**
     * Subscribes at once. The listener's onNext runs on the main thread with the full response, so
     * callers can update views from it.
     */
    public void onHotelInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<HotelBean>> response) {
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .earnHotel(body)
                .map(new Function<BaseResponse<HotelBean>, BaseResponse<HotelBean>>() {
                    @Override
                    public BaseResponse<HotelBean> apply(BaseResponse<HotelBean> hotelBeanBaseResponse) throws Exception {
                        return hotelBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<HotelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<HotelBean> hotelBeanBaseResponse) {
                        response.onNext(hotelBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
