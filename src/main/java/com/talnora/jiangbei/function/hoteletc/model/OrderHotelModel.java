/*
 * Issues two independent requests, one for order detail and one for a Long value from
 * onEarnTimeInfo, and reports each to its own listener. Both follow the same chain: build the
 * service from RetrofitManager, pass the response through an identity map, run the call on an IO
 * thread, and deliver it on the Android main thread. Neither method depends on the other, so they
 * may be called in either order or together.
 */
package com.talnora.jiangbei.function.hoteletc.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.entity.OrderHotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderHotelModel extends BaseModel {
    public void onOrderInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<OrderHotelBean>> response) {


        RetrofitManager.getInstance().create(ApiService.class).onOrderHotelDetail(params)
                .map(new Function<BaseResponse<OrderHotelBean>, BaseResponse<OrderHotelBean>>() {
                    @Override
                    public BaseResponse<OrderHotelBean> apply(@NonNull BaseResponse<OrderHotelBean> orderHotelBeanBaseResponse)
                            throws Exception {

                        // Returns the response as it is; this map adds no transformation.
                        return orderHotelBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderHotelBean>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<OrderHotelBean> orderHotelBeanBaseResponse) {
                        response.onNext(orderHotelBeanBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Detail failures are only logged, and String.valueOf prints "null" when
                        // the throwable has no message.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;

    }

    /**
     * Uses the same pipeline as onOrderInfo, but the payload is a BaseResponse wrapping a Long.
     */
    public void onEarnTime(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<Long>> response) {


        RetrofitManager.getInstance().create(ApiService.class).onEarnTimeInfo(params)
                .map(new Function<BaseResponse<Long>, BaseResponse<Long>>() {
                    @Override
                    public BaseResponse<Long> apply(@NonNull BaseResponse<Long> orderTimeBaseResponse)
                            throws Exception {

                        // Identity map again: the Long response is passed on unchanged.
                        return orderTimeBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Long>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Long> orderTimeBaseResponse) {
                        // The Long response is forwarded without its value being read or checked.
                        response.onNext(orderTimeBaseResponse);
                    }

                    // Unlike onOrderInfo, a failure here is neither logged nor reported to the
                    // listener.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;

    }

}
