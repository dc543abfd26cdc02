/*
 * Posts the given request body to ApiService.earnHotelInfo and passes the resulting NavhotelBean
 * response to a listener. Subscribing starts the request on an RxJava IO thread, and observeOn
 * moves delivery to the Android main thread before the listener runs. The class holds no state, so
 * each call runs its own independent request.
 */
package com.talnora.jiangbei.function.hoteletc.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NavHotelErModel extends BaseModel {

    /**
     * params is sent unchanged as the request body; the caller builds its content.
     */
    public void onEarnHotelData(RequestBody params, final BaseContract.ObserverResponseListener<BaseResponse<NavhotelBean>> response) {

        RetrofitManager.getInstance().create(ApiService.class).earnHotelInfo(params)
                .map(new Function<BaseResponse<NavhotelBean>, BaseResponse<NavhotelBean>>() {
                    @Override
                    public BaseResponse<NavhotelBean> apply(@NonNull BaseResponse<NavhotelBean> navhotelBeanBaseResponse)
                            throws Exception {

                        // This is an identity mapping: the response object passes through
                        // unchanged.
                        return navhotelBeanBaseResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<NavhotelBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<NavhotelBean> navhotelBeanBaseResponse) {
                        response.onNext(navhotelBeanBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; the listener's onError is not invoked here.
                        KLog.d(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        ;

    }

}
