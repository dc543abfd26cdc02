/*
 * Sends card-related network requests through the app's ApiService and hands each response back to
 * a BaseContract listener. Every method follows one pattern: build the call from a caller-supplied
 * RequestBody, pass the response through an identity map, run the request on the IO scheduler,
 * observe on the Android main thread and forward onNext to the listener. The methods differ only
 * in endpoint, response type and how they handle errors. No state is kept between calls.
 */
package com.talnora.jiangbei.function.card_details.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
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

/**
 * 卡等级详情的model
 */

public class CardDetailsModel extends BaseModel {

    /**
     * Fetches the card-level details. On failure the error is only logged, so the listener's
     * onError is not called by this method.
     */
    public void onCardDetails(RequestBody parms, final BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>> response) {
        // An ApiService proxy is obtained through RetrofitManager.getInstance() on each call.
        RetrofitManager.getInstance().create(ApiService.class).cardDetails(parms)
                .map(new Function<BaseResponse<OptionalResponse>, BaseResponse<OptionalResponse>>() {
                    @Override
                    public BaseResponse<OptionalResponse> apply(BaseResponse<OptionalResponse> optionalResponseBaseResponse) throws Exception {

                        // Returns the same object, so the map changes neither the value nor the
                        // type of the stream.
                        return optionalResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OptionalResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OptionalResponse> optionalResponseBaseResponse) {
                        // Each response is forwarded as it is; checks on codes such as "000" are
                        // left to the caller.
                        response.onNext(optionalResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" before logging.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Card list request for the member. It follows the same thread pattern as onCardDetails. On
     * failure it logs an empty message and passes the error to the listener.
     */
    public void cardListInfo(RequestBody parms, final BaseContract.ObserverResponseListener<BaseResponse<List<CardListRes>>> response) {
        RetrofitManager.getInstance().create(ApiService.class)
                .cardListInfo(parms)
                .map(new Function<BaseResponse<List<CardListRes>>, BaseResponse<List<CardListRes>>>() {
                    @Override
                    public BaseResponse<List<CardListRes>> apply(BaseResponse<List<CardListRes>> listBaseResponse) throws Exception {
                        return listBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<CardListRes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<CardListRes>> listBaseResponse) {
                        // The whole BaseResponse, code and list included, is passed on without
                        // inspection.
                        response.onNext(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d("");
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the optional interests for a level, with the same thread pattern as onCardDetails.
     * onError is empty, so a failed request gives no callback and no log.
     */
    public void onOptionalInterests(RequestBody parms, final BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onOptionalInterests(parms)
                .map(new Function<BaseResponse<OptionalInterestsResponse>, BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public BaseResponse<OptionalInterestsResponse> apply(BaseResponse<OptionalInterestsResponse> optionalInterestsResponseBaseResponse) throws Exception {
                        return optionalInterestsResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<OptionalInterestsResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<OptionalInterestsResponse> optionalInterestsResponseBaseResponse) {
                        response.onNext(optionalInterestsResponseBaseResponse);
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
     * Submits the purchase request built by the caller. Successful responses reach the listener on
     * the main thread, and failures are logged with a prefixed message without reaching the
     * listener.
     */
    public void onBuy(RequestBody parms, final BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>> response) {
        RetrofitManager.getInstance().create(ApiService.class).onBuy(parms)
                .map(new Function<BaseResponse<BuyResponse>, BaseResponse<BuyResponse>>() {
                    @Override
                    public BaseResponse<BuyResponse> apply(BaseResponse<BuyResponse> buyResponseBaseResponse) throws Exception {
                        return buyResponseBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BuyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BuyResponse> buyResponseBaseResponse) {
                        // The BuyResponse wrapper goes to the listener unchanged, and the caller
                        // branches on its code.
                        response.onNext(buyResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String concatenation prints "null" when the exception has no message.
                        KLog.d("==============: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
