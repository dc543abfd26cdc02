/*
 * Wraps four upgrade and purchase endpoints, each as a fire-and-forget RxJava request whose parsed
 * BaseResponse goes to a caller-supplied listener. Every method follows one path: get ApiService
 * from the RetrofitManager singleton, call the endpoint with the request body, pass the result
 * through an identity map, subscribe on the io scheduler and observe on the Android main thread.
 * Only onNext reaches the listener; errors are either logged with KLog or dropped, depending on
 * the method, and no Disposable is kept.
 */
package com.talnora.jiangbei.function.upgrade_level.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.upgrade_level.entity.onUpgradeResponse;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class UpgradeLevelModel extends BaseModel {
    /**
     * Fetches the list of upgrade entries as onUpgradeResponse objects; the listener receives the
     * whole BaseResponse, list included.
     */
    public void onUpgradeLevel(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<List<onUpgradeResponse>>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onUpgrade(requestBody)
                .map(new Function<BaseResponse<List<onUpgradeResponse>>, BaseResponse<List<onUpgradeResponse>>>() {
                    @Override
                    public BaseResponse<List<onUpgradeResponse>> apply(BaseResponse<List<onUpgradeResponse>> listBaseResponse) throws Exception {
                        // Returning the argument unchanged keeps the stream's type and value
                        // exactly as delivered by the endpoint.
                        return listBaseResponse;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<onUpgradeResponse>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<onUpgradeResponse>> value) {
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

    /**
     * Same endpoint, response type and error handling as ScrollTitleModel.onListAllInterests; the
     * two methods differ only by name.
     */
    public void onUpgradeOnPayPage(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<List<OptionalSubResponse>>> response) {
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

    /**
     * Sends a buy request and forwards the BuyResponse wrapper to the listener unchanged.
     */
    public void onBuy(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onBuy(requestBody)
                .map(new Function<BaseResponse<BuyResponse>, BaseResponse<BuyResponse>>() {
                    @Override
                    public BaseResponse<BuyResponse> apply(BaseResponse<BuyResponse> buyResponseBaseResponse) throws Exception {
                        return buyResponseBaseResponse;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<BuyResponse>>() {
            // onSubscribe ignores the Disposable, so a started purchase request cannot be
            // cancelled from this class.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<BuyResponse> value) {
                response.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // String concatenation turns a null message into the text "null", so logging never
                // throws here; the listener is not notified.
                KLog.d("==============: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches OptionalInterestsResponse through the onOptionalInterests endpoint and forwards it
     * unchanged.
     */
    public void onOptionalInterests(RequestBody requestBody, final BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onOptionalInterests(requestBody)
                .map(new Function<BaseResponse<OptionalInterestsResponse>, BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public BaseResponse<OptionalInterestsResponse> apply(BaseResponse<OptionalInterestsResponse> optionalResponseBaseResponse) throws Exception {
                        return optionalResponseBaseResponse;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> value) {
                response.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // Passes two strings to KLog.d; String.valueOf keeps a null message from throwing,
                // and the listener is not notified.
                KLog.d("======>", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
