/*
 * Submits a request body to the server's restaurant fill-in endpoint and passes the parsed
 * BaseResponse back through a listener supplied by the caller. The call is subscribed on the
 * RxJava io scheduler, and its results are observed on the Android main thread, so the listener
 * can update the UI directly. The listener is typically a presenter. A success goes to the
 * listener's onNext, and a failure goes to its onError after a debug log.
 */
package com.talnora.jiangbei.function.restaurant.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.restaurant.entity.FillRestaurantBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FillRestaurantModel  extends BaseModel {

    /**
     * Starts the request and returns at once. The outcome arrives later through response, so the
     * caller holds no reference to the stream.
     */
    public void onSunbmitInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<FillRestaurantBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onRestaurantFillInfo(body)
                .map(new Function<BaseResponse<FillRestaurantBean>, BaseResponse<FillRestaurantBean>>() {
            @Override
            public BaseResponse<FillRestaurantBean> apply(BaseResponse<FillRestaurantBean> resp) throws Exception {
                // An identity mapping: the response passes through unchanged, so the listener
                // receives exactly what the API layer parsed.
                return resp;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FillRestaurantBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<FillRestaurantBean> resp) {
                        // The response is forwarded without checking any status it carries.
                        // Deciding whether it counts as a success is left to the listener's owner.
                        response.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged, then passed to response.onError.
                        // String.valueOf turns a null message into "null".
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
