/*
 * Fetches the member level list through Retrofit and hands the result to the caller's listener.
 * The request runs on the io scheduler and its result arrives on the Android main thread, so the
 * listener can update views directly. Each emitted response goes to the listener's onNext and any
 * error goes to its onError. onSubscribe and onComplete do nothing.
 */
package com.talnora.jiangbei.function.card_list.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class CardListModel extends BaseModel {

    // 查询会员等级列表
    public void cardListInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<List<CardListRes>>> response) {
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .cardListInfo(body)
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
                        response.onNext(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged, then passed to the listener's onError.
                        KLog.d("获取会员等级列表信息返回出错" + e.getMessage());
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
