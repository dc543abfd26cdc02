/*
 * Wraps the card-benefit network calls. Each public method gets an ApiService from the shared
 * RetrofitManager, sends the given JSON RequestBody, and passes the single parsed BaseResponse to
 * a listener supplied by the presenter. Every call is subscribed on the RxJava io scheduler, so
 * the HTTP work leaves the caller's thread. Every call is observed on the Android main thread, so
 * the listener may touch views directly. The methods hold no state of their own, can be called in
 * any order, and each call starts an independent request.
 */
package com.talnora.jiangbei.function.card_optional.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.RequestBody;

public class CardOptionalModel extends BaseModel {


    /**
     * Fetches the benefit data for the level named in the body. The model forwards the response
     * without inspecting its code, so the receiver decides what counts as success.
     */
    public void onOptionalInterests(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onOptionalInterests(body)
                .map(new Function<BaseResponse<OptionalInterestsResponse>, BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public BaseResponse<OptionalInterestsResponse> apply(BaseResponse<OptionalInterestsResponse> single) throws Exception {
                        return single;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OptionalInterestsResponse>>() {
                    // The Disposable handed in here is discarded, so the request cannot be
                    // cancelled through this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OptionalInterestsResponse> result) {
                        // Runs on the main thread because of observeOn above, so the listener can
                        // update the UI directly.
                        response.onNext(result);
                    }

                    // Network and parse failures are passed to the listener's onError.
                    @Override
                    public void onError(Throwable e) {
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Issues the same ApiService.onOptionalInterests request as onOptionalInterests and forwards
     * each response to the listener. Its onError body is empty, so this call never invokes the
     * listener's onError.
     */
    public void onOptionalInterestsCount(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onOptionalInterests(body)
                .map(new Function<BaseResponse<OptionalInterestsResponse>, BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public BaseResponse<OptionalInterestsResponse> apply(BaseResponse<OptionalInterestsResponse> single) throws Exception {
                        return single;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OptionalInterestsResponse> result) {
                        response.onNext(result);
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
     * Places an order from the JSON body. A failure is logged with its message through KLog before
     * being handed to the listener.
     */
    public void onBuy(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onBuy(body)
                .map(new Function<BaseResponse<BuyResponse>, BaseResponse<BuyResponse>>() {
                    @Override
                    public BaseResponse<BuyResponse> apply(BaseResponse<BuyResponse> single) throws Exception {
                        return single;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BuyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BuyResponse> result) {
                        response.onNext(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d("==============: " + e.getMessage());
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Posts the body to ApiService.onCompare and delivers the parsed list of OptionalResponse
     * items to onNext, including an empty list. Its onError body is empty, so failures do not
     * reach the listener.
     */
    public void onDetailsCompare(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<List<OptionalResponse>>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onCompare(body)
                .map(new Function<BaseResponse<List<OptionalResponse>>, BaseResponse<List<OptionalResponse>>>() {
                    @Override
                    public BaseResponse<List<OptionalResponse>> apply(BaseResponse<List<OptionalResponse>> single) throws Exception {
                        return single;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<OptionalResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<OptionalResponse>> result) {
                        response.onNext(result);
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
