/*
 * Loads the order list and deletes orders through ApiService, handing each parsed BaseResponse to
 * a caller's listener. Each method builds the call from RetrofitManager.getInstance(), passes the
 * response through an identity map, and subscribes with an observer whose onNext and onError
 * forward to the listener. The Disposable from onSubscribe is not kept, so once started a request
 * runs to its end with no handle here to cancel it.
 */
package com.talnora.jiangbei.function.order_list_v2.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_list_v2.entity.V2OrderListBean;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class V2OrderListModel extends BaseModel {

    /**
     * The request runs on an io thread and the result arrives on the main thread. onNext and
     * onError reach the listener, so it can tell a failed load from one still running.
     */
    public void onOrderList(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<V2OrderListBean>> response) {
        RetrofitManager.getInstance()
            .create(ApiService.class)
            .earnV2OrderList(requestBody)
            .map(new Function<BaseResponse<V2OrderListBean>, BaseResponse<V2OrderListBean>>() {
                @Override
                public BaseResponse<V2OrderListBean> apply(BaseResponse<V2OrderListBean> orderListAppBeanBaseResponse) throws Exception {
                    // Identity map: the response passes through untouched, so any check of its
                    // status is left to the listener.
                    return orderListAppBeanBaseResponse;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<V2OrderListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(BaseResponse<V2OrderListBean> orderListAppBeanBaseResponse) {
                    // Called on the main thread, so the listener may update views directly.
                    response.onNext(orderListAppBeanBaseResponse);
                }

                @Override
                public void onError(Throwable e) {
                    // Network and parse failures arrive here rather than as a response, so the
                    // listener must handle both paths.
                    response.onError(e);
                }

                @Override
                public void onComplete() {}
            });
    }

    /**
     * Same pattern as onOrderList. The listener gets the server's response when the call
     * succeeds and the error when it fails.
     */
    public void onDeleteOrder(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<String>> response) {
        // Calls the onDeleteOrder endpoint with the caller's body; the response's String payload
        // is passed on as it is.
        RetrofitManager.getInstance()
            .create(ApiService.class)
            .onDeleteOrder(requestBody)
            .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                @Override
                public BaseResponse<String> apply(BaseResponse<String> baseResponse) throws Exception {
                    return baseResponse;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(BaseResponse<String> baseResponse) {
                    // Forwards the delete result without checking whether the server reported
                    // success.
                    response.onNext(baseResponse);
                }

                @Override
                public void onError(Throwable e) {
                    response.onError(e);
                }

                @Override
                public void onComplete() {}
            });
    }
}
