/*
 * Sends the discount-screen network requests through the ApiService built by RetrofitManager and
 * hands each result to a listener the caller supplies. Both methods run their call on the RxJava
 * io scheduler and deliver on the Android main thread, so listener callbacks may touch views
 * directly. A response goes to the listener's onNext; a failure goes to its onError. Neither
 * method returns anything, so callers learn the outcome only through the listener.
 */
package com.talnora.jiangbei.function.discount.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.discount.entity.DiscountData;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DiscountModel extends BaseModel {

    /**
     * Requests coupon data for the given body; the map step returns each response unchanged.
     */
    public void onDiscoutData(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<DiscountData>> response) {
        // subscribeOn puts the request on an io thread, and observeOn moves the onNext and onError
        // calls back to the main thread.
        RetrofitManager.getInstance().create(ApiService.class).earnDiscountData(requestBody)
                .map(new Function<BaseResponse<DiscountData>, BaseResponse<DiscountData>>() {
                    @Override
                    public BaseResponse<DiscountData> apply(BaseResponse<DiscountData> rp) throws Exception {
                        return rp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DiscountData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<DiscountData> discountDataBaseResponse) {
                        // Every response is forwarded as it arrives, whatever status it carries
                        // inside BaseResponse; checking it is left to the listener.
                        response.onNext(discountDataBaseResponse);
                    }

                    // Failures are logged and passed to the listener's onError.
                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a missing message into the text "null", so the
                        // logger always receives a string.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Same pipeline as onDiscoutData, but it calls bindCount and yields a BaseResponse carrying a
     * String.
     */
    public void onBindCount(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<String>> response) {
        RetrofitManager.getInstance().create(ApiService.class).bindCount(requestBody)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> rp) throws Exception {
                        return rp;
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
                        // Forwarded unchanged; the listener decides what the string payload means.
                        response.onNext(stringBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
