/*
 * Provides two restaurant queries: a list request that yields a NavRestaurantBean from the main
 * package, and a search request that yields a SearchRestaurantBean. Both build an ApiService proxy
 * from the RetrofitManager singleton and run the call on the RxJava io scheduler. Both call the
 * caller's listener on the Android main thread. The methods hold no state, so list and search
 * requests can be in flight together, and their replies can arrive in either order.
 */
package com.talnora.jiangbei.function.restaurant.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.restaurant.entity.SearchRestaurantBean;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SearchRestaurantModel  extends BaseModel{

    /**
     * Posts body to the onRestaurantInfo endpoint. Whatever query values the request needs travel
     * inside body, which this method passes through without reading.
     */
    public void onEarnRestaurantData(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<NavRestaurantBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onRestaurantInfo(body)
                .map(new Function<BaseResponse<NavRestaurantBean>, BaseResponse<NavRestaurantBean>>() {
            @Override
            public BaseResponse<NavRestaurantBean> apply(BaseResponse<NavRestaurantBean> resp) throws Exception {
                // Identity mapping; the parsed response continues unchanged.
                return resp;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<NavRestaurantBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<NavRestaurantBean> resp) {
                        // Forwarded unchanged on the main thread.
                        response.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged, with a null message shown as "null", then passed
                        // to the listener.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts body to the search endpoint and reports a SearchRestaurantBean response. It shares no
     * stream with onEarnRestaurantData, so a slow list reply cannot hold back a search reply.
     */
    public void onSearchRestaurantData(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<SearchRestaurantBean>> response){
        RetrofitManager.getInstance().create(ApiService.class).onSearchRestaurantInfo(body)
                .map(new Function<BaseResponse<SearchRestaurantBean>, BaseResponse<SearchRestaurantBean>>() {
                    @Override
                    public BaseResponse<SearchRestaurantBean> apply(BaseResponse<SearchRestaurantBean> resp) throws Exception {
                        // Identity mapping, as in the list call.
                        return resp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SearchRestaurantBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<SearchRestaurantBean> resp) {
                        // Delivered to the listener without checking the response status.
                        response.onNext(resp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the list call, errors are logged and forwarded.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
