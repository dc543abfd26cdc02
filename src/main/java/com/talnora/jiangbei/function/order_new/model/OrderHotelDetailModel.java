/*
 * Fetches an order's hotel details and sends an order-quit request for the order detail screen.
 * Each method makes one Retrofit call through ApiService. Work is subscribed on the io scheduler
 * and observed on the Android main thread. The outcome goes back through the caller's listener as
 * one onNext or one onError.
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

public class OrderHotelDetailModel extends BaseModel {

    /**
     * Matches OrderFabricateModel.onOrderHotelInfo call for call, hitting the same endpoint with
     * the same response type, so both screens receive the same OrderHotelModel shape.
     */
    public void onOrderHotelInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<OrderHotelModel>> response ){
        RetrofitManager.getInstance().create(ApiService.class).onOrderHotelInfo(params)
                .map(new Function<BaseResponse<OrderHotelModel>, BaseResponse<OrderHotelModel>>() {
                    @Override
                    public BaseResponse<OrderHotelModel> apply(BaseResponse<OrderHotelModel> response) throws Exception {
                        // Identity step that hands on the parsed response as it is.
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
                        // Delivered on the main thread after the io-thread request finishes.
                        response.onNext(value);
                    }

                    // Errors are passed to the listener.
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
     * Sends the quit request; the server's answer comes back as a BaseResponse carrying a String,
     * which is handed to the listener without being read here.
     */
    public void onQuitOrder(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<String>> response ){
        RetrofitManager.getInstance().create(ApiService.class).onQuitOrder(params)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> response) throws Exception {
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> value) {
                        // Passes on the String-typed response so the presenter can decide what to
                        // show.
                        response.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hands any failure from the request or from parsing to the listener, on
                        // the main thread.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
