/*
 * Fetches a single restaurant's detail record from ApiService and reports it to a listener. The
 * request runs on the RxJava io scheduler. The listener's onNext or onError is called on the
 * Android main thread, so a presenter can pass the result straight to its activity.
 */
package com.talnora.jiangbei.function.restaurant.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.entity.RestaurantBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RestaurantModel  extends BaseModel {

    /**
     * Returns immediately; the result arrives later through response. Each call builds a new
     * ApiService proxy from the RetrofitManager singleton and starts an independent request.
     */
    public void onEarnRestaurantInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<RestaurantBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onRestaurantDetailInfo(body)
                .map(new Function<BaseResponse<RestaurantBean>, BaseResponse<RestaurantBean>>() {
            @Override
            public BaseResponse<RestaurantBean> apply(BaseResponse<RestaurantBean> resp) throws Exception {
                // Identity mapping, which leaves the response as parsed.
                return resp;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RestaurantBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RestaurantBean> resp) {
                        // Forwarded without inspecting the response body or its status.
                        response.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged, with a null message printed as "null", then passed to the
                        // listener's onError.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
