/*
 * Sends one hotel-info request and hands its response to a caller-supplied listener. The request
 * runs on an IO thread, and the response is delivered on the Android main thread, so the
 * listener's onNext can update views directly. Each call builds a fresh service from the shared
 * RetrofitManager and subscribes at once. No subscription handle is returned or kept.
 */
package com.talnora.jiangbei.function.hoteletc.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HotelModel extends BaseModel {
    public void onEarnHotelInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<HotelBean>> response) {


        RetrofitManager.getInstance().create(ApiService.class).onHotelInfo(params)
                .map(new Function<BaseResponse<HotelBean>, BaseResponse<HotelBean>>() {
                    @Override
                    public BaseResponse<HotelBean> apply(@NonNull BaseResponse<HotelBean> hotelRepEntityBaseResponse)
                            throws Exception {

                        // The map step returns its input untouched, so the response reaches the
                        // listener exactly as the service produced it.
                        return hotelRepEntityBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<HotelBean>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<HotelBean> hotelRepEntityBaseResponse) {
                        response.onNext(hotelRepEntityBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // String.valueOf turns a missing message into the text "null". Failures
                        // end at this log line, and response receives no onError call.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;

    }

}
