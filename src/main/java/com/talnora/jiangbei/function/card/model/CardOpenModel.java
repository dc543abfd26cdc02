/*
 * Wraps two API calls for the card-open flow, one that binds a count and one that fetches the
 * user's member info. Each builds its service from RetrofitManager, runs the request on the io
 * scheduler, and delivers the result on the Android main thread to the caller's listener through
 * onNext. Errors are only logged with KLog and are not passed on, so a caller waiting on the
 * listener sees nothing when a request fails. The two methods share no state and can be called in
 * any order.
 */
package com.talnora.jiangbei.function.card.model;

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

public class CardOpenModel extends BaseModel {

    /**
     * The body is sent unchanged to the bindCount endpoint. The reply's String payload reaches the
     * listener on the main thread.
     */
    public void onBindCount(RequestBody body , final BaseContract.ObserverResponseListener<BaseResponse<String>> response ){
        RetrofitManager.getInstance().create(ApiService.class).bindCount(body)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> response) throws Exception {
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> result) {
                        response.onNext(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" turns a null message into the text "null", so the log call
                        // always gets a string.
                        KLog.d(e.getMessage()+"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 重新获取会员号
     * @param body
     * @param response
     */
    public void onFindInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).findUserInfo(body)
                .map(new Function<BaseResponse<FindUserInfoResponse>, BaseResponse<FindUserInfoResponse>>() {
                    @Override
                    public BaseResponse<FindUserInfoResponse> apply(BaseResponse<FindUserInfoResponse> response) throws Exception {
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<FindUserInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<FindUserInfoResponse> result) {
                        response.onNext(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged only, and the listener is not called.
                        KLog.d(e.getMessage()+"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
