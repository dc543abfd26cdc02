/*
 * Sends three cashier requests through ApiService (WX payment, Ali payment and the payment-result
 * sync) and hands each outcome to the caller's ObserverResponseListener. Each method gets an
 * ApiService from RetrofitManager.getInstance() and passes the request body on unchanged. It runs
 * the call on the io scheduler and switches to the Android main thread before the listener is
 * called. The methods share no state and can be called in any order, and each call opens its own
 * subscription.
 */
package com.talnora.jiangbei.function.cashier.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.AliPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.WXPaymentResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CashierNewModel extends BaseModel {
    /**
     * Starts the WX payment request and returns at once; the listener later gets either onNext
     * with the response or onError with the failure, both on the main thread.
     */
    public void onWXPayment(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<WXPaymentResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onWXPayment(requestBody)
                .map(new Function<BaseResponse<WXPaymentResponse>, BaseResponse<WXPaymentResponse>>() {
                    // Identity mapping: the response passes through as is, so the stream keeps the
                    // BaseResponse<WXPaymentResponse> type the listener expects.
                    @Override
                    public BaseResponse<WXPaymentResponse> apply(BaseResponse<WXPaymentResponse> wxPaymentResponseBaseResponse) throws Exception {
                        return wxPaymentResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WXPaymentResponse>>() {
                    // The Disposable is not kept, so the caller gets no handle here to cancel the
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<WXPaymentResponse> wxPaymentResponseBaseResponse) {
                        response.onNext(wxPaymentResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request stream arrives here and goes to the listener
                        // as the raw Throwable, without wrapping.
                        response.onError(e);
                    }

                    // Completion is not forwarded; the listener sees only onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as onWXPayment, using ApiService.onAliPayment and AliPaymentResponse; the
     * response, carrying aliParams and paymentOrderNo, reaches the listener on the main thread.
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
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the request body to ApiService.onPaymentSyncResult and passes either the
     * BaseResponse<syncPayResultResponse> or the error to the listener on the main thread.
     */
    public void paymentSyncResult(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<syncPayResultResponse>> response ) {
        RetrofitManager.getInstance().create(ApiService.class).onPaymentSyncResult(requestBody)
                .map(new Function<BaseResponse<syncPayResultResponse>, BaseResponse<syncPayResultResponse>>() {
                    @Override
                    public BaseResponse<syncPayResultResponse> apply(BaseResponse<syncPayResultResponse> syncPayResultResponseBaseResponse) throws Exception {
                        return syncPayResultResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<syncPayResultResponse>>() {

                    // As in the other methods, the Disposable is dropped, so this request cannot
                    // be disposed of from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<syncPayResultResponse> syncPayResultResponseBaseResponse) {
                        response.onNext(syncPayResultResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.onError(e);
                    }

                    // Only onNext and onError reach the listener from this method.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
