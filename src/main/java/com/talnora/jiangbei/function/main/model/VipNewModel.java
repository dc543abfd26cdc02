/*
 * Sends three independent network requests through the ApiService created by the RetrofitManager
 * singleton. Each takes the caller's RequestBody and produces a BaseResponse wrapping EarnCard,
 * FindUserInfoResponse or EarnLife. Every request runs on the RxJava IO scheduler, and its result
 * or error is delivered on the Android main thread to the ObserverResponseListener passed in, so a
 * presenter can update views directly from the callback. The methods share no state and may be
 * called in any order; only the user-info request logs failures before passing them on.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.EarnLife;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VipNewModel extends BaseModel {
    /**
     * 获取酒店数据
     */
    public void onHotalInfo(RequestBody requestBody,
                                       BaseContract.ObserverResponseListener<BaseResponse<EarnCard>> response) {
        // A fresh ApiService proxy is built on each call. subscribeOn(Schedulers.io()) moves the
        // network call off the main thread, and observeOn(AndroidSchedulers.mainThread()) brings
        // the result back, so the listener below runs on the UI thread.
        RetrofitManager.getInstance().create(ApiService.class).earnCardData(requestBody)
                .map(new Function<BaseResponse<EarnCard>, BaseResponse<EarnCard>>() {
                    // Identity mapping: the response is returned unchanged, so listeners receive
                    // the BaseResponse exactly as produced.
                    @Override
                    public BaseResponse<EarnCard> apply(BaseResponse<EarnCard> boardRes) throws Exception {
                        return boardRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EarnCard>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<EarnCard> mainPageRes) {
                        // Runs once per emitted response on the main thread, and the listener gets
                        // the object as it is.
                        response.onNext(mainPageRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and any exception thrown further up the chain arrive
                        // here and are forwarded unchanged; no onNext follows an onError.
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 获取未登录状态接口
     */
    public void onFindInfo(RequestBody requestBody, BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> response) {
        // Same pipeline as onHotalInfo, but against the findUserInfo call and typed for
        // FindUserInfoResponse.
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(requestBody)
                .map(new Function<BaseResponse<FindUserInfoResponse>, BaseResponse<FindUserInfoResponse>>() {
                    @Override
                    public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> creditCardDetailRes) throws Exception {
                        return creditCardDetailRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<FindUserInfoResponse> mainPageRes) {
                        response.onNext(mainPageRes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so an
                        // exception without a message still logs a line instead of passing null to
                        // KLog.d.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取LIFE数据
     */
    public void onLifeInfo(RequestBody requestBody,
                                       BaseContract.ObserverResponseListener<BaseResponse<EarnLife>> response) {
        // Same pipeline as onHotalInfo, against the earnLifeData call; errors are forwarded
        // without logging, unlike onFindInfo.
        RetrofitManager.getInstance().create(ApiService.class).earnLifeData(requestBody)
                .map(new Function<BaseResponse<EarnLife>, BaseResponse<EarnLife>>() {
                    @Override
                    public BaseResponse<EarnLife> apply(BaseResponse<EarnLife> boardRes) throws Exception {
                        return boardRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EarnLife>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<EarnLife> mainPageRes) {
                        response.onNext(mainPageRes);
                    }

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
