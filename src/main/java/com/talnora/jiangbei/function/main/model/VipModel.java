package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.main.entity.GradeResponse;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Network calls for the VIP page: upgrade, card details and unread messages.
 */
public class VipModel  extends BaseModel {

    /**
     * Requests a VIP upgrade. The response reaches the listener on the main thread after the
     * method has returned.
     */
    public void onUpgradeVip(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<GradeResponse>> observerResponseListener){
        // The identity map leaves the response unchanged, and the request runs on the io
        // scheduler.
        RetrofitManager.getInstance().create(ApiService.class).upgradeVip(map).map(new Function<BaseResponse<GradeResponse>,BaseResponse<GradeResponse>>(){
            @Override
            public BaseResponse<GradeResponse> apply(BaseResponse<GradeResponse> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<GradeResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<GradeResponse> response) {

                observerResponseListener.onNext(response);
            }

            // A failed upgrade is neither logged nor passed on, so the listener is simply not
            // called.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Fetches card details. A failure is logged and not forwarded.
     */
    public void onCardDetails(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>> observerResponseListener) {
        // The request runs on the io scheduler, and delivery moves to the main thread.
        RetrofitManager.getInstance().create(ApiService.class).cardDetails(map).map(new Function<BaseResponse<OptionalResponse>, BaseResponse<OptionalResponse>>() {
            @Override
            public BaseResponse<OptionalResponse> apply(BaseResponse<OptionalResponse> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OptionalResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OptionalResponse> response) {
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
     * Requests unread-message data for the given body.
     */
    public void messageUnread(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<MessageRes>> observerResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).messageUnread(map).map(new Function<BaseResponse<MessageRes>,BaseResponse<MessageRes>>(){

            @Override
            public BaseResponse<MessageRes> apply(BaseResponse<MessageRes> response) throws Exception {
                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<MessageRes>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<MessageRes> response) {
                observerResponseListener.onNext(response);
            }

            // Errors end here without logging, so the listener only ever sees successful
            // responses.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
