/*
 * Handles two requests: user info through findUserInfo and a version check through onCheckVersion.
 * Both post the caller's RequestBody through an ApiService from RetrofitManager.getInstance(),
 * subscribe on the io scheduler and observe on the Android main thread. Each response is then
 * passed unchanged to the listener's onNext. Failures are only logged with KLog, and the listener
 * has no error path, so a caller waiting for a result hears nothing when a request fails.
 */
package com.talnora.jiangbei.function.main.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.CheckVersionBean;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MainModel  extends BaseModel {

    /**
     * The response is delivered with none of its BaseResponse fields checked. Success or failure
     * reported inside the body is left for the listener to judge.
     */
    public void onFindInfo(RequestBody map, BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(map).map(new Function<BaseResponse<FindUserInfoResponse>,BaseResponse<FindUserInfoResponse>>(){
            @Override
            public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> findUserInfoResponse) throws Exception {
                return findUserInfoResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
            // The Disposable is ignored, so the request runs to completion even if the caller no
            // longer needs it.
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
     * Whether an update is needed is not decided here. The raw CheckVersionBean response goes
     * straight to the caller on the main thread.
     */
    public void onCheckVersion(RequestBody resquestbody, final BaseContract.ObserverResponseListener<BaseResponse<CheckVersionBean>> observerResponseListener){
        RetrofitManager.getInstance().create(ApiService.class).onCheckVersion(resquestbody).map(new Function<BaseResponse<CheckVersionBean>, BaseResponse<CheckVersionBean>>() {
            @Override
            public BaseResponse<CheckVersionBean> apply(BaseResponse<CheckVersionBean> response) throws Exception {

                return response;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<CheckVersionBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<CheckVersionBean> checkVersionBeanBaseResponse) {
                observerResponseListener.onNext(checkVersionBeanBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into "null", so the log call never receives
                // null.
                KLog.d(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
