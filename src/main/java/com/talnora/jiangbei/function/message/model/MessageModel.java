/*
 * Runs the message-related network calls through the ApiService from RetrofitManager, each
 * subscribed on the IO scheduler and delivered on the Android main thread. Three methods hand
 * results to a listener passed in: messageAllReaded and onMessageListInfo forward the whole
 * response, and messageDeleted forwards only its code. messageAllDeleted takes no listener and
 * instead signals success on RxBus, which MessageFragment subscribes to. In every method
 * onSubscribe, onError and onComplete are empty, so the Disposable is not kept.
 */
package com.talnora.jiangbei.function.message.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.network.RetrofitManager;
import com.talnora.jiangbei.utils.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MessageModel<T> extends BaseModel {

    /**
     * Sends the body to the messageAllReaded endpoint and passes the full response, including its
     * code, to the listener on the main thread.
     */
    public void messageAllReaded(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<String>> onObserverResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).messageAllReaded(params)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> baseResponse) throws Exception {
                        return baseResponse;
                    }
                 })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> strBaseResponse) {
                        onObserverResponseListener.onNext(strBaseResponse);
                    }

                    // An empty onError means a network or parsing failure stops here, and the
                    // listener is not called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other calls, this one reports through RxBus; with no response listener, callers
     * learn of success only by subscribing to that string.
     */
    public void messageAllDeleted(RequestBody params) {
        RetrofitManager.getInstance().create(ApiService.class).messageAllDeleted(params)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> baseResponse) throws Exception {
                        return baseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> strBaseResponse) {
                        // Posted only when the server reports success ("000"), so the reload
                        // and the success toast follow a completed deletion.
                        if ("000".equals(strBaseResponse.getCode())) {
                            // The string must match the literal MessageFragment compares against,
                            // or the reload never fires.
                            RxBus.getInstance().send("MessageModel:messageAllDeleted()");
                        }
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
     * Fetches one page of messages; the listener receives the whole response and checks its code
     * itself, as onMessageList does.
     */
    public void onMessageListInfo(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<MessageRes>> onObserverResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).messageListInfo(params)
                .map(new Function<BaseResponse<MessageRes>, BaseResponse<MessageRes>>() {
                    @Override
                    public BaseResponse<MessageRes> apply(BaseResponse<MessageRes> messageResBaseResponse) throws Exception {
                        return messageResBaseResponse;
                    }
                 })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MessageRes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MessageRes> messageResBaseResponse) {
                        // Any code, success or not, is forwarded here; the model does no
                        // filtering.
                        onObserverResponseListener.onNext(messageResBaseResponse);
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
     * Deletes the messages listed in the body and reduces the response to its code string before
     * calling the listener, so the listener never sees content or desc.
     */
    public void messageDeleted(RequestBody params, final BaseContract.ObserverResponseListener<String> onObserverResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).messageDeleted(params)
                .map(new Function<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> baseResponse) throws Exception {
                        return baseResponse;
                    }
                 })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        onObserverResponseListener.onNext(stringBaseResponse.getCode());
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
