/*
 * Fetches express tracking data. onExpressInfo gets the API from RetrofitManager and runs the call
 * on RxJava's IO scheduler. It then switches to the Android main thread and passes each response
 * to the caller's listener.
 */
package com.talnora.jiangbei.function.order_detail.model;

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

public class ExpressSimpleModel extends BaseModel {
    public void onExpressInfo(RequestBody body, BaseContract.ObserverResponseListener<BaseResponse<ExpressResponse>> response) {
        // subscribeOn moves the network call off the main thread and observeOn delivers the result
        // on it, so the listener may touch views directly.
        RetrofitManager.getInstance().create(ApiService.class).expressInfo(body)
                .map(new Function<BaseResponse<ExpressResponse>, BaseResponse<ExpressResponse>>() {
                    @Override
                    public BaseResponse<ExpressResponse> apply(BaseResponse<ExpressResponse> expressResponseBaseResponse) throws Exception {
                        // Returns the same object, so the map step changes no data.
                        return expressResponseBaseResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ExpressResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ExpressResponse> expressResponseBaseResponse) {
                        //订阅者接受到消息
                        response.onNext(expressResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //订阅者发生错误
                    }

                    @Override
                    public void onComplete() {
                        //订阅者完成接受消息
                    }
                });

    }
}
