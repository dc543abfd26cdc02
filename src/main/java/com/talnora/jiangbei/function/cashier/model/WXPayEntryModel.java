/*
 * Runs the payment-result sync request and reports its outcome to an ObserverResponseListener, the
 * same way CashierNewModel.paymentSyncResult does. The request body goes to
 * ApiService.onPaymentSyncResult on the io scheduler. Either the
 * BaseResponse<syncPayResultResponse> or the error is then handed to the listener on the Android
 * main thread. The class holds no state.
 */
package com.talnora.jiangbei.function.cashier.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WXPayEntryModel extends BaseModel {
    /**
     * Returns as soon as the subscription is made; the result arrives later through the listener.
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

                    // The Disposable is not saved, so nothing here can cancel the request.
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

                    // Completion is not passed on; only onNext and onError reach the listener.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
