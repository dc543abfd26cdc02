/*
 * Fetches banner detail data and hands it to a caller-supplied listener. onBannerDatilInfo sends
 * the request body through the Retrofit ApiService, runs the call on the IO scheduler and delivers
 * the result on the Android main thread. Only onNext is forwarded to the listener; failures are
 * written to the log.
 */
package com.talnora.jiangbei.function.banner.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.banner.entity.BannerDetail;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/*
*轮播图详情
* */
public class BannerDetailModel extends BaseModel {
    /**
     * The listener's onNext runs on the main thread. That lets a view update directly from it.
     */
    public void onBannerDatilInfo(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<BannerDetail>> response) {
        RetrofitManager.getInstance().create(ApiService.class)
                .onBannerDetailInfo(body)
                .map((Function<BaseResponse<BannerDetail>, BaseResponse<BannerDetail>>) detailInfoBaseResponse -> detailInfoBaseResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BannerDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BannerDetail> detailInfoBaseResponse) {
                        response.onNext(detailInfoBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop here and the listener's onError is not called.
                        // String.valueOf turns a null message into the text "null" before logging.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
