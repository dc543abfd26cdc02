package com.talnora.jiangbei.function.message.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Network call of the message detail screen. Marking one message read uses the same read request
 * as "全部已读", with a list that holds only this message: {"list":[{"mid": id}]}.
 */
public class MessageDescriptionModel extends BaseModel {

    /**
     * The result is delivered on the main thread; a failed request calls onError.
     */
    public void onMessageReaded(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<String>> onObserverResponseListener) {
        RetrofitManager.getInstance().create(ApiService.class).messageAllReaded(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        onObserverResponseListener.onNext(stringBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onObserverResponseListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
