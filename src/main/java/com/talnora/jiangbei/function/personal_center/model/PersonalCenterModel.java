/*
 * Fetches the user's info through ApiService.findUserInfo with a request body the caller builds,
 * and hands the raw response to a listener. The request runs on an RxJava IO thread, and the
 * listener is called on the Android main thread. Success and failure codes inside the response are
 * not checked here, and a failed request only reaches the log.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalCenterModel extends BaseModel {
    public void onFindInfo(RequestBody param, final BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> response) {
        Observable<BaseResponse<FindUserInfoResponse>> observable = RetrofitManager.getInstance().create(ApiService.class).findUserInfo(param);
        // The map step returns its input unchanged, so the observer sees exactly what ApiService
        // emitted.
        observable.map(new Function<BaseResponse<FindUserInfoResponse>, BaseResponse<FindUserInfoResponse>>() {
            @Override
            public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> baseResponse) throws Exception {
                return baseResponse;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<FindUserInfoResponse> value) {
                        // Every response is forwarded as is, whatever its code, so the caller must
                        // check it.
                        response.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so logging
                        // does not throw here; the listener gets no callback on failure.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
