/*
 * Sends the WX and Ali payment requests through ApiService and reports each result to an
 * ObserverResponseListener, following the same steps as the matching methods in CashierNewModel.
 * Each call gets an ApiService from RetrofitManager.getInstance(), subscribes on the io scheduler
 * and observes on the Android main thread, so the listener runs on the UI thread. The class keeps
 * no fields, so calls are independent of each other.
 */
package com.talnora.jiangbei.function.cashier.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PaymentFragmentModel extends BaseModel {
    /**
     * Returns right after subscribing; the WX response or the error reaches the listener later, on
     * the main thread.
     */
    public void onWXPayment(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<WXPaymentResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onWXPayment(requestBody)
                .map(new Function<BaseResponse<WXPaymentResponse>, BaseResponse<WXPaymentResponse>>() {
                    @Override
                    public BaseResponse<WXPaymentResponse> apply(BaseResponse<WXPaymentResponse> wxPaymentResponseBaseResponse) throws Exception {
                        return wxPaymentResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WXPaymentResponse>>() {
                    // The Disposable is discarded, so no handle to the request is kept.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WXPaymentResponse> wxPaymentResponseBaseResponse) {
                        // The whole BaseResponse is forwarded as received, with no check of its
                        // contents here.
                        response.onNext(wxPaymentResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.onError(e);
                    }

                    // Completion is swallowed; the listener only hears onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors onWXPayment for the Ali call, with AliPaymentResponse as the payload type.
     */
    public void onAliPayment(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<AliPaymentResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onAliPayment(requestBody)
                .map(new Function<BaseResponse<AliPaymentResponse>, BaseResponse<AliPaymentResponse>>() {
                    @Override
                    public BaseResponse<AliPaymentResponse> apply(BaseResponse<AliPaymentResponse> aliPaymentResponseBaseResponse) throws Exception {
                        return aliPaymentResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AliPaymentResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AliPaymentResponse> aliPaymentResponseBaseResponse) {
                        response.onNext(aliPaymentResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the listener as the original Throwable.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
