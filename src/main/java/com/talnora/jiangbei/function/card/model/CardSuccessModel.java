/*
 * Fetches the user's member info for the success screen and forwards the reply to a listener. The
 * request is built from RetrofitManager's service, run on the io scheduler, and observed on the
 * Android main thread, so the listener can update views directly. Only onNext is forwarded: a
 * failed request is logged through KLog, and the listener hears nothing. It passes the whole
 * response on, leaving the caller to check its code.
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

public class CardSuccessModel extends BaseModel {
    /**
     * 重新获取会员号
     * @param body
     * @param response
     */
    public void onFindInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>> response) {
        // A new service instance and subscription are made on each call, and nothing here cancels
        // an earlier request.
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
                        // The error message, or "null" when there is none, is logged.
                        KLog.d(e.getMessage()+"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
