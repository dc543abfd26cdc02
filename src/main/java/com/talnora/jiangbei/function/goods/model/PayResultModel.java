/*
 * Requests pay-result information through ApiService.onPayResultInfo and relays the reply to a
 * listener. The request runs on the io scheduler and the listener is called on the Android main
 * thread: onNext for a response, onError for any failure. Completion is not passed on.
 */
package com.talnora.jiangbei.function.goods.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.goods.entity.PayResultBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PayResultModel extends BaseModel {

    /**
     * 方法说明：特权商品支付详情
     */

    public void onPayDetail(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<PayResultBean>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onPayResultInfo(body)
                .map(new Function<BaseResponse<PayResultBean>, BaseResponse<PayResultBean>>() {
                    @Override
                    public BaseResponse<PayResultBean> apply(BaseResponse<PayResultBean> getResponse) throws Exception {
                        // Returns the response unchanged, so the listener gets the server's
                        // BaseResponse as is.
                        return getResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<PayResultBean> getResponse) {
                        // Delivered on the main thread because of observeOn, so the listener can
                        // update the UI here.
                        response.onNext(getResponse);
                    }

                    // String.valueOf keeps a null message from reaching the logger as null; it is
                    // logged as "null" instead.
                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, then passed to the listener.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
