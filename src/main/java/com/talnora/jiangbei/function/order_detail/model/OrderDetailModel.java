/*
 * Loads order details. onOrderDetails creates the API through RetrofitManager, subscribes on the
 * IO scheduler and observes on the Android main thread. It forwards both the response and any
 * failure to the caller's listener.
 */
package com.talnora.jiangbei.function.order_detail.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderDetailModel extends BaseModel {
    public void onOrderDetails(RequestBody requestBody, BaseContract.ObserverResponseListener<BaseResponse<ContentModel>> response) {
        // The request body is sent as given; this method does not build or check it.
        RetrofitManager.getInstance().create(ApiService.class).onGetOrderDetails(requestBody)
                .map(new Function<BaseResponse<ContentModel>, BaseResponse<ContentModel>>() {
                    @Override
                    public BaseResponse<ContentModel> apply(BaseResponse<ContentModel> contentModelBaseResponse) throws Exception {
                        // Returns the same object, so this map leaves the stream unchanged.
                        return contentModelBaseResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ContentModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Runs on the main thread because of observeOn. It passes the full
                    // BaseResponse, so the listener must check the code itself.
                    @Override
                    public void onNext(BaseResponse<ContentModel> contentModelBaseResponse) {
                        //订阅者接受到消息
                        response.onNext(contentModelBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //订阅者发生错误
                        KLog.d("================================================" + e.getMessage());
                        // The failure is logged first, then the throwable goes to the listener's
                        // onError, so the presenter can react to a failed request.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        //订阅者完成接受消息
                    }
                });
    }
}
