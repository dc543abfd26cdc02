/*
 * Loads hotel data through earnHotelInfo and card data through earnCardData for one screen. Both
 * use the same chain: the request runs on the io scheduler, and the response is handed unchanged
 * to the caller's ObserverResponseListener on the Android main thread. The two calls are
 * independent and may be in flight at the same time. Neither subscription is kept, so nothing here
 * disposes them.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HotelModel  extends BaseModel {

    /**
     * Only successful emissions reach the listener. An error is logged through KLog, where
     * String.valueOf makes a null message appear as "null".
     */
    public void onEarnHotelData(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<NavhotelBean>> observerResponseListener){
        // The map function returns its argument as is, so the response type and object pass
        // through unchanged.
        RetrofitManager.getInstance().create(ApiService.class).earnHotelInfo(map).map(new Function<BaseResponse<NavhotelBean>,BaseResponse<NavhotelBean>>(){
            @Override
            public BaseResponse<NavhotelBean> apply(BaseResponse<NavhotelBean> navhotelBeanBaseResponse) throws Exception {
                return navhotelBeanBaseResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<NavhotelBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<NavhotelBean> response) {

                    // Called on the main thread because of the observeOn before subscribe.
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
     * Fetches card data. The empty onError means a failure leaves no log entry and the listener is
     * not told.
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
                // The caller receives the whole BaseResponse and must check its contents itself.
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
