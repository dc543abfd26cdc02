/*
 * Requests order details and a Long value through ApiService and passes each parsed BaseResponse
 * to a caller's listener on the main thread. Both methods build the same RxJava chain: an identity
 * map, the call on an io thread, and delivery on the main thread. Failures never reach the
 * listener: onOrderInfo logs the error message and onEarnTime drops it. A caller waiting for a
 * result therefore gets no callback when the request fails.
 */
package com.talnora.jiangbei.function.order_list_v2.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_list_v2.entity.V2FabricateBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class V2FabricateModel extends BaseModel {

    public void onOrderInfo(RequestBody requestBody,final BaseContract.ObserverResponseListener<BaseResponse<V2FabricateBean>> response) {
        RetrofitManager.getInstance()
            .create(ApiService.class)
            .onFabricateDetail(requestBody)
            .map(new Function<BaseResponse<V2FabricateBean>, BaseResponse<V2FabricateBean>>() {
                @Override
                public BaseResponse<V2FabricateBean> apply(BaseResponse<V2FabricateBean> orderInfoBaseResponse) throws Exception {
                    // Returns the response unchanged; the map step does no conversion.
                    return orderInfoBaseResponse;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<V2FabricateBean>>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(BaseResponse<V2FabricateBean> orderInfoBaseResponse) {
                    response.onNext(orderInfoBaseResponse);
                }

                @Override
                public void onError(Throwable e) {
                    // String.valueOf turns a null message into the text null instead of throwing;
                    // the listener is not told of the failure.
                    KLog.d(String.valueOf(e.getMessage()));
                }

                @Override
                public void onComplete() {}
            });
    }

    /**
     * Same chain as onOrderInfo, but for onEarnTimeInfo; the listener receives the BaseResponse
     * holding a Long.
     */
    public void onEarnTime(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<Long>> responseListener) {
        RetrofitManager.getInstance()
            .create(ApiService.class)
            .onEarnTimeInfo(requestBody)
            .map((Function<BaseResponse<Long>, BaseResponse<Long>>) longBaseResponse -> longBaseResponse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<Long>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<Long> longBaseResponse) {
                    responseListener.onNext(longBaseResponse);
                }

                // Errors are ignored here, with no log and no listener call.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }
}
