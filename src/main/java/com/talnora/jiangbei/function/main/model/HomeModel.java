/*
 * Fetches the data behind a home screen over Retrofit and RxJava: user info, the home payload and
 * card data. Each method gets an ApiService through RetrofitManager.getInstance(), posts the
 * caller's RequestBody, runs the request on the io scheduler and hands the result to the caller's
 * ObserverResponseListener on the Android main thread. The methods share no state and can be
 * called in any order. Each returns at once, and the listener is called later, only on success.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.entity.HomeBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HomeModel  extends BaseModel {

    /**
     * Posts map to findUserInfo and passes each emitted response to the listener without
     * inspecting any of its BaseResponse fields.
     */
    public void onFindInfo(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> observerResponseListener){
        // The map step returns its input unchanged, so the Observer receives exactly what
        // ApiService emitted.
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(map).map(new Function<BaseResponse<FindUserInfoResponse>,BaseResponse<FindUserInfoResponse>>(){
            @Override
            public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> findUserInfoResponse) throws Exception {
                return findUserInfoResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
            // The Disposable is not stored, so nothing in this class can cancel the request once
            // it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> response) {

                observerResponseListener.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends here: it is only logged, and the listener gets no call.
                // String.valueOf turns a null message into the text "null" before it is logged.
                KLog.d(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same pipeline as onFindInfo, but it calls earnHomeInfo and carries a HomeBean payload.
     */
    public void onEarnHomeInfo(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<HomeBean>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).earnHomeInfo(map).map(new Function<BaseResponse<HomeBean>,BaseResponse<HomeBean>>(){
            @Override
            public BaseResponse<HomeBean> apply(BaseResponse<HomeBean> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<HomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<HomeBean> response) {

                // Runs on the main thread because of observeOn, so the listener may update views
                // directly.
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
     * Requests earnCardData. onError is empty here, so a failure is neither logged nor reported,
     * and the listener is simply never called.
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
