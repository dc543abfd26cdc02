/*
 * Issues two network requests for the upgrade-level screen and hands each parsed response to a
 * caller-supplied listener. Each method builds the ApiService through the RetrofitManager
 * singleton, calls one endpoint with the given request body, runs it on RxJava's io scheduler and
 * delivers results on the Android main thread. The listener receives only onNext; failures stop at
 * the inner Observer.
 */
package com.talnora.jiangbei.function.upgrade_level.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class ScrollTitleModel extends BaseModel {
    /**
     * The identity map passes the response through unchanged, so the listener receives the parsed
     * BaseResponse exactly as the endpoint produced it.
     */
    public void onCardDetails(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).cardDetails(requestBody)
                .map(new Function<BaseResponse<OptionalResponse>, BaseResponse<OptionalResponse>>() {
                    @Override
                    public BaseResponse<OptionalResponse> apply(BaseResponse<OptionalResponse> optionalResponseBaseResponse) throws Exception {
                        return optionalResponseBaseResponse;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OptionalResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OptionalResponse> value) {
                response.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into the text "null" rather than throwing;
                // the listener is not called on failure.
                KLog.d(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onListAllInterests(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<List<OptionalSubResponse>>> response) {
        // Calls the same onUpgradeOnPayPage endpoint as UpgradeLevelModel.onUpgradeOnPayPage, with
        // the same response type.
        RetrofitManager.getInstance().create(ApiService.class).onUpgradeOnPayPage(requestBody)
                .map(new Function<BaseResponse<List<OptionalSubResponse>>, BaseResponse<List<OptionalSubResponse>>>() {
                    @Override
                    public BaseResponse<List<OptionalSubResponse>> apply(BaseResponse<List<OptionalSubResponse>> listBaseResponse) throws Exception {
                        return listBaseResponse;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<OptionalSubResponse>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<OptionalSubResponse>> value) {
                response.onNext(value);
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
