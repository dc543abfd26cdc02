/*
 * Fetches user info for one screen. findUserInfo is called with the caller's RequestBody on the io
 * scheduler, and the response is handed unchanged to the listener on the Android main thread.
 * Errors stop at a KLog debug line and are not passed on.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MyModel extends BaseModel {
    /**
     * Returns at once. The listener fires later, once for each emitted response, and only if the
     * request succeeds.
     */
    public void onFindInfo(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(map).map(new Function<BaseResponse<FindUserInfoResponse>,BaseResponse<FindUserInfoResponse>>(){
            @Override
            public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> findUserInfoResponse) throws Exception {
                return findUserInfoResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
            // The Disposable is not kept, so the request cannot be cancelled from here.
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
}
