/*
 * Sends buy and level-upgrade requests through the ApiService built by RetrofitManager and hands
 * each parsed BaseResponse to a listener supplied by the caller. Both methods use the same RxJava
 * chain: an identity map, the network call on the io scheduler, delivery on the Android main
 * thread, then onNext forwarded to the listener. Errors are only logged with KLog and never reach
 * the listener, so on failure the caller gets no callback. The subscription's Disposable is not
 * kept, so a request cannot be cancelled from here.
 */
package com.talnora.jiangbei.module.buy.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.upgrade_level.entity.onUpgradeResponse;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class BuyModel extends BaseModel {
    /**
     * Posts requestBody to ApiService.onBuy. The listener receives the whole BaseResponse on the
     * main thread, whatever status it carries, because nothing here inspects the response.
     */
    public void onBuy(RequestBody requestBody, BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class)
                .onBuy(requestBody)
                .map(new Function<BaseResponse<BuyResponse>, BaseResponse<BuyResponse>>() {
                    @Override
                    public BaseResponse<BuyResponse> apply(BaseResponse<BuyResponse> httpResult) throws Exception {
                        return httpResult;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BuyResponse>>() {
                    // The Disposable is dropped, so the request runs to completion even if the
                    // caller's screen goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BuyResponse> buyResponseBaseResponse) {
                        response.onNext(buyResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message is logged. The listener's onError is not called.
                        KLog.d("==============: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same chain as onBuy, but it posts to ApiService.onUpgrade and forwards a BaseResponse that
     * wraps a list of onUpgradeResponse.
     */
    public void onUpgradeLevel(RequestBody requestBody, BaseContract.ObserverResponseListener<BaseResponse<List<onUpgradeResponse>>> response) {
        RetrofitManager.getInstance().create(ApiService.class)
                .onUpgrade(requestBody)
                .map(new Function<BaseResponse<List<onUpgradeResponse>>, BaseResponse<List<onUpgradeResponse>>>() {
                    @Override
                    public BaseResponse<List<onUpgradeResponse>> apply(BaseResponse<List<onUpgradeResponse>> httpResult) throws Exception {
                        return httpResult;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<onUpgradeResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<onUpgradeResponse>> listBaseResponse) {
                        response.onNext(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in onBuy, a failure is only logged and the listener hears nothing.
                        KLog.d("========================================: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
