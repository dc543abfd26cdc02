/*
 * Requests a list of orders through ApiService.earnOrderList. The call runs on the io scheduler,
 * and its response is handed to the caller's listener on the Android main thread. Paging or filter
 * values are whatever the caller put into the request body.
 */
package com.talnora.jiangbei.function.order_new.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_new.entity.OrderListBean;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderListNewModel extends BaseModel {

    /**
     * Each call starts a new request; the model keeps nothing between calls, so page state lives
     * with the caller.
     */
    public void onOrderList(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<OrderListBean>> response ){
        RetrofitManager.getInstance().create(ApiService.class).earnOrderList(params)
                .map(new Function<BaseResponse<OrderListBean>, BaseResponse<OrderListBean>>() {
                    @Override
                    public BaseResponse<OrderListBean> apply(BaseResponse<OrderListBean> response) throws Exception {
                        // Returns the response as received, with no reshaping of OrderListBean.
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderListBean> value) {
                        // Forwards the order list response on the main thread.
                        response.onNext(value);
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
