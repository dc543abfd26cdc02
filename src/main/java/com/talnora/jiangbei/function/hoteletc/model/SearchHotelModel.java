/*
 * Runs a hotel search by posting the caller's request body to ApiService.onSearchHotelInfo inside
 * an RxJava chain. The call executes on an IO thread, and its result or error is delivered on the
 * Android main thread, so both listener callbacks may update the UI. Nothing is stored between
 * calls.
 */
package com.talnora.jiangbei.function.hoteletc.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.entity.SearchHotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Model for the hotel search request. Results reach the listener through onNext, failures through
 * onError.
 */
public class SearchHotelModel extends BaseModel {
    /**
     * Each call builds a new service from the RetrofitManager singleton and starts the request as
     * soon as it subscribes.
     */
    public void onEarnHotelData(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<SearchHotelBean>> response) {


        RetrofitManager.getInstance().create(ApiService.class).onSearchHotelInfo(params)
                .map(new Function<BaseResponse<SearchHotelBean>, BaseResponse<SearchHotelBean>>() {
                    @Override
                    public BaseResponse<SearchHotelBean> apply(@NonNull BaseResponse<SearchHotelBean> searchHotelBeanBaseResponse)
                            throws Exception {

                        // The map is an identity step, so the search response is forwarded as
                        // received.
                        return searchHotelBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SearchHotelBean>>() {


                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<SearchHotelBean> searchHotelBeanBaseResponse) {
                        // A successful search response goes straight to the listener, which runs
                        // on the main thread.
                        response.onNext(searchHotelBeanBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed search is logged, and the listener is told.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;

    }

}
