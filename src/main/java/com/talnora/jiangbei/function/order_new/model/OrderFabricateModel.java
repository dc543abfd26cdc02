/*
 * Fetches an order's hotel details and an earn-time value from the server. Both methods build the
 * same RxJava chain on RetrofitManager's ApiService. The request runs on the io scheduler and the
 * result is delivered on the Android main thread. No state is kept between calls, so the methods
 * may be called in any order or together.
 */
package com.talnora.jiangbei.function.order_new.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Runs the order-creation screen's two network calls. Each method subscribes once and reports back
 * through the listener's onNext or onError.
 */
public class OrderFabricateModel extends BaseModel {

    public void onOrderHotelInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<OrderHotelModel>> response ){
        // Asks RetrofitManager's shared instance for an ApiService and passes the request body
        // through untouched, so the caller must have built it in the form the endpoint expects.
        RetrofitManager.getInstance().create(ApiService.class).onOrderHotelInfo(params)
                .map(new Function<BaseResponse<OrderHotelModel>, BaseResponse<OrderHotelModel>>() {
                    @Override
                    public BaseResponse<OrderHotelModel> apply(BaseResponse<OrderHotelModel> response) throws Exception {
                        // Returns each response unchanged, so the listener receives exactly the
                        // BaseResponse the service produced.
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderHotelModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderHotelModel> value) {
                        // Forwards the single response with no check of its contents here;
                        // deciding whether the server reported success falls to the listener.
                        response.onNext(value);
                    }

                    // Failures are passed on to the listener's onError.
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
     * Uses the same chain as onOrderHotelInfo but calls onEarnTimeInfo, whose payload is a Long;
     * the Long stays wrapped in BaseResponse all the way to the listener.
     */
    public void onEarnTime(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<Long>> response ){
        RetrofitManager.getInstance().create(ApiService.class).onEarnTimeInfo(params)
                .map(new Function<BaseResponse<Long>, BaseResponse<Long>>() {
                    @Override
                    public BaseResponse<Long> apply(BaseResponse<Long> response) throws Exception {
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Long>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Long> value) {
                        // Runs on the main thread because of observeOn, so the listener may update
                        // views directly.
                        response.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures both arrive here, also on the main thread.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
