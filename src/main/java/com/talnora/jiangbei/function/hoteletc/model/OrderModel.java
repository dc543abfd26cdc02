/*
 * Submits an order and looks up a price, each as one RxJava request whose response is forwarded to
 * a caller's listener. Both methods create the service through RetrofitManager, pass the
 * BaseResponse through an identity map, run the network call on an IO thread and switch to the
 * Android main thread before calling the listener. Both route failures to the listener's onError
 * as well as to the log, so callers learn of a success or a failure through one of the two
 * callbacks.
 */
package com.talnora.jiangbei.function.hoteletc.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.hoteletc.entity.PriceBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderModel extends BaseModel {
    /**
     * Sends params to ApiService.onSubmitInfo; the server's reply arrives as a BaseResponse
     * wrapping a String.
     */
    public void onSunbmitInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<String>> response) {

        RetrofitManager.getInstance().create(ApiService.class).onSubmitInfo(params)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(@NonNull BaseResponse<String> stringBaseResponse)
                            throws Exception {

                        // This identity map passes the submit response through unchanged.
                        return stringBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<String> stringBaseResponse) {
                        // This runs on the main thread because of the observeOn above, so the
                        // listener may touch the UI.
                        response.onNext(stringBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A submit failure logs its message and goes to the listener's onError.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;
    }
    /**
     * Uses the same chain as the submit, against ApiService.onEarnPrice, and yields a PriceBean
     * response.
     */
    public void onEarnPriceInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<PriceBean>> response) {

        RetrofitManager.getInstance().create(ApiService.class).onEarnPrice(params)
                .map(new Function<BaseResponse<PriceBean>, BaseResponse<PriceBean>>() {
                    @Override
                    public BaseResponse<PriceBean> apply(@NonNull BaseResponse<PriceBean> priceBeanBaseResponse)
                            throws Exception {

                        return priceBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PriceBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<PriceBean> priceBeanBaseResponse) {
                        // The PriceBean response is handed on without inspection; the listener is
                        // left to check its content.
                        response.onNext(priceBeanBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A price lookup failure is logged and forwarded to the listener.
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
