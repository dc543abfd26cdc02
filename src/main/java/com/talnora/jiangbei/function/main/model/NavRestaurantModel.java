/*
 * Loads restaurant data through onRestaurantInfo and card data through earnCardData. Each request
 * runs on the io scheduler, and its response is passed untouched to the caller's
 * ObserverResponseListener on the Android main thread. The two methods keep no fields and do not
 * depend on each other, so callers may start both together and handle the results in whatever
 * order they arrive.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NavRestaurantModel extends BaseModel {

    /**
     * On failure only a KLog debug line is written, and the listener is not called.
     */
    public void onEarnRestaurantData(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<NavRestaurantBean>> observerResponseListener){
        // The identity map leaves the NavRestaurantBean response exactly as the service emitted
        // it.
        RetrofitManager.getInstance().create(ApiService.class).onRestaurantInfo(map).map(new Function<BaseResponse<NavRestaurantBean>,BaseResponse<NavRestaurantBean>>(){
            @Override
            public BaseResponse<NavRestaurantBean> apply(BaseResponse<NavRestaurantBean> navhotelBeanBaseResponse) throws Exception {
                return navhotelBeanBaseResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<NavRestaurantBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<NavRestaurantBean> response) {

                // Runs on the main thread, so the listener can touch views without switching
                // threads.
                observerResponseListener.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                KLog.d(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches card data. onError is empty, so a failed request produces neither a log line nor a
     * listener call.
     */
    public void onBannerInfo(RequestBody map, final BaseContract.ObserverResponseListener<BaseResponse<EarnCard>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).earnCardData(map).map(new Function<BaseResponse<EarnCard>, BaseResponse<EarnCard>>() {
            @Override
            public BaseResponse<EarnCard> apply(BaseResponse<EarnCard> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<EarnCard>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<EarnCard> earnCardBaseResponse) {
                // The listener gets the full BaseResponse and must check its contents itself.
                observerResponseListener.onNext(earnCardBaseResponse);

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
