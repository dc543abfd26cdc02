/*
 * Serves three requests: card details, user info and optional interests, using response types from
 * the card_optional entities. Each method gets an ApiService through
 * RetrofitManager.getInstance(), posts the caller's RequestBody, subscribes on the io scheduler
 * and observes on the Android main thread. It then forwards each response unchanged to the
 * listener's onNext. The methods share no state and can be called in any order. Only successes
 * reach the caller: the first two log failures with KLog, and onOptionalInterests drops them
 * silently.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RotateModel  extends BaseModel {

    /**
     * Posts map to cardDetails. The OptionalResponse arrives on the main thread with none of its
     * BaseResponse fields checked.
     */
    public void onCardDetails(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>> observerResponseListener) {
        // The map step returns its input unchanged, so the emitted response passes through as is.
        RetrofitManager.getInstance().create(ApiService.class).cardDetails(map).map(new Function<BaseResponse<OptionalResponse>, BaseResponse<OptionalResponse>>() {
            @Override
            public BaseResponse<OptionalResponse> apply(BaseResponse<OptionalResponse> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OptionalResponse>>() {
            // The Disposable is discarded, so an in-flight request cannot be cancelled from this
            // class.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OptionalResponse> response) {
                observerResponseListener.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                // The listener gets no call.
                KLog.d(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same chain as onCardDetails, but it calls findUserInfo. A failure is logged and the listener
     * stays silent.
     */
    public void onFindInfo(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(map).map(new Function<BaseResponse<FindUserInfoResponse>,BaseResponse<FindUserInfoResponse>>(){
            @Override
            public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> findUserInfoResponse) throws Exception {
                return findUserInfoResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> response) {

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
     * Requests the optional interests list. onError is empty, so a failure is neither logged nor
     * reported, and the listener is never called.
     */
    public void onOptionalInterests(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>> observerResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).onOptionalInterests(map).map(new Function<BaseResponse<OptionalInterestsResponse>, BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public BaseResponse<OptionalInterestsResponse> apply(BaseResponse<OptionalInterestsResponse> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> response) {
                // Delivered on the main thread, so the listener can update views directly.
                observerResponseListener.onNext(response);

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
