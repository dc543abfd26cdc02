/*
 * Runs two order calls against ApiService and reports each result through a listener from the
 * caller. One call returns order details, and the other returns a BaseResponse wrapping a Long.
 * Both methods build a fresh ApiService proxy from the RetrofitManager singleton and run the
 * request on the RxJava io scheduler. Both deliver onNext and onError on the Android main thread.
 * The two calls share no state, so they can be made in any order or at the same time.
 */
package com.talnora.jiangbei.function.restaurant.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.entity.OrderRestaurantBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderRestaurantModel  extends BaseModel{

    /**
     * Posts body to the order-info endpoint and returns before the response arrives. The result
     * later reaches response.onNext or response.onError on the main thread.
     */
    public void onOrderInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<OrderRestaurantBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onOrderRestaurantInfo(body)
                .map(new Function<BaseResponse<OrderRestaurantBean>, BaseResponse<OrderRestaurantBean>>() {
                    @Override
                    public BaseResponse<OrderRestaurantBean> apply(BaseResponse<OrderRestaurantBean> resp) throws Exception {
                        // Identity mapping; the parsed response is passed on unchanged.
                        return resp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OrderRestaurantBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OrderRestaurantBean> resp) {
                        // Forwarded as is, including a response whose own status reports a
                        // server-side failure.
                        response.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, with a null message shown as "null", then passed
                        // to the listener's onError.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same pipeline as onOrderInfo, with a different endpoint and payload type. The
     * listener receives a BaseResponse whose data is a boxed Long.
     */
    public void onEarnTime(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<Long>> response){
        RetrofitManager.getInstance().create(ApiService.class).onEarnTimeInfo(body)
                .map(new Function<BaseResponse<Long>, BaseResponse<Long>>() {
                    @Override
                    public BaseResponse<Long> apply(BaseResponse<Long> resp) throws Exception {
                        // Identity mapping; the wrapped Long is not touched here.
                        return resp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Long>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Long> resp) {
                        // Forwarded unchanged on the main thread. Any check on the Long is left to
                        // the receiver.
                        response.onNext(resp);
                    }

                    // A failure is not logged; it goes to the listener's onError.
                    @Override
                    public void onError(Throwable e) {
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
