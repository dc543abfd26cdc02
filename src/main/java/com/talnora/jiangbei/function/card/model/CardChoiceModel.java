/*
 * Requests card level info from the API and hands the response to a listener. The call is built
 * from the shared RetrofitManager, runs on the io scheduler, and is delivered on the Android main
 * thread. Only onNext is forwarded, so the listener receives a response and never hears of an
 * error or of completion.
 */
package com.talnora.jiangbei.function.card.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card.entity.CardLevelBean;
import com.talnora.jiangbei.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CardChoiceModel extends BaseModel {

    /**
     * Each call makes a new service instance and a new subscription. The listener's onNext runs on
     * the main thread, so it can update views directly.
     */
    public void onEarnCardLevel(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<CardLevelBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onEarnCardInfo(body)
                .map(new Function<BaseResponse<CardLevelBean>, BaseResponse<CardLevelBean>>() {
                    @Override
                    public BaseResponse<CardLevelBean> apply(BaseResponse<CardLevelBean> response) throws Exception {
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CardLevelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CardLevelBean> result) {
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
