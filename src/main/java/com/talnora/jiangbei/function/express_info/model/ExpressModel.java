/*
 * Fetches shipment tracking data for one request body through the ApiService that RetrofitManager
 * builds. The call runs on an IO thread, and the result is delivered on the Android main thread.
 * Each BaseResponse that arrives is passed unchanged to the listener's onNext.
 */
package com.talnora.jiangbei.function.express_info.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ExpressModel extends BaseModel {

    /**
     * The requestBody is sent as-is. Because of observeOn below, the listener's onNext runs on the
     * main thread, so a listener may update views directly.
     */
    public void onExpressInfo(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<ExpressResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class)
                .expressInfo(requestBody)
                .map(new Function<BaseResponse<ExpressResponse>, BaseResponse<ExpressResponse>>() {
                    @Override
                    public BaseResponse<ExpressResponse> apply(BaseResponse<ExpressResponse> expressResponseBaseResponse) throws Exception {
                        return expressResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ExpressResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ExpressResponse> expressResponseBaseResponse) {
                        response.onNext(expressResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
