/*
 * Sends hotel-detail and hotel-order requests through the shared Retrofit ApiService and hands
 * each result to a caller-supplied listener. Both methods build the same RxJava chain: create the
 * service, call the endpoint with the given RequestBody, run the request on the IO scheduler and
 * deliver results on the Android main thread. Because of that thread switch, listener callbacks
 * may touch views directly. The listener's onNext gets the whole BaseResponse, and its onError
 * gets the Throwable. The class holds no state between calls.
 */
package com.talnora.jiangbei.function.hotel.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hotel.entity.HotelDetailBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Each method starts its own request at once, so calling one twice sends two independent requests.
 */
public class HotelDetailModel extends BaseModel{

    /**
     * Posts the body to the hotel-detail endpoint and passes the typed BaseResponse to the
     * listener on the main thread.
     */
    public void onHotelDetail(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<HotelDetailBean>> response){
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .earnHotelDetail(body)
                .map(new Function<BaseResponse<HotelDetailBean>, BaseResponse<HotelDetailBean>>() {
                    @Override
                    public BaseResponse<HotelDetailBean> apply(BaseResponse<HotelDetailBean> hotelBeanBaseResponse) throws Exception {
                        return hotelBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<HotelDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<HotelDetailBean> hotelBeanBaseResponse) {
                        // Successful responses reach the listener's onNext; failures go to its
                        // onError.
                        response.onNext(hotelBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same chain as onHotelDetail, but against the order endpoint with a String payload.
     * Errors are also written to the debug log before the listener hears of them.
     */
    public void onOrderHotel(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<String>> response){
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .orderHotel(body)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> stringBaseResponse) throws Exception {
                        return stringBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        response.onNext(stringBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf keeps a null message from failing the log call; the
                        // listener is then told of the failure.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
