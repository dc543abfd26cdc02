/*
 * Sends the goods-detail and order-submit requests through the ApiService from RetrofitManager and
 * hands each result to a caller's listener. Both methods build the same RxJava chain. The request
 * is subscribed on the io scheduler and observed on the Android main thread. A plain Observer then
 * relays onNext and onError to the listener, so the listener's callbacks run on the main thread.
 * No fields are declared here, and each call starts its own request when it subscribes.
 */
package com.talnora.jiangbei.function.goods.model;

import com.talnora.jiangbei.IBase.ApiService;
import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.goods.entity.GoodsDetail;
import com.talnora.jiangbei.function.goods.entity.SubmitOrder;
import com.talnora.jiangbei.network.RetrofitManager;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GoodsDetailModel extends BaseModel {

    /**
     * 方法说明：特权商品详情
     */

    public void onGoodsDetail(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<GoodsDetail>> response) {
        // Both the service creation and the subscribe happen on every call, so two calls send two
        // independent requests and deliver two separate callbacks.
        RetrofitManager.getInstance().create(ApiService.class).earnGoodsDetail(body)
                .map(new Function<BaseResponse<GoodsDetail>, BaseResponse<GoodsDetail>>() {
                    @Override
                    public BaseResponse<GoodsDetail> apply(BaseResponse<GoodsDetail> getResponse) throws Exception {
                        // Returns each response unchanged, so the listener receives the server's
                        // BaseResponse as it arrived.
                        return getResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GoodsDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<GoodsDetail> getResponse) {
                        // Runs on the main thread because of the observeOn above, so the listener
                        // may touch views directly.
                        response.onNext(getResponse);
                    }

                    // String.valueOf turns a null message into the text "null", so an exception
                    // without a message still logs a line.
                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged, then passed to the listener's onError.
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    // Completion is not forwarded, so the listener only ever hears of a response
                    // or an error.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 方法说明：特权商品下单
     */

    public void onOrderSubmit(RequestBody body, final BaseContract.ObserverResponseListener<BaseResponse<SubmitOrder>> response) {
        // This follows the same rules as onGoodsDetail: the call runs on io, the listener on the
        // main thread, and errors are logged and passed on.
        RetrofitManager.getInstance().create(ApiService.class).submitOrder(body)
                .map(new Function<BaseResponse<SubmitOrder>, BaseResponse<SubmitOrder>>() {
                    @Override
                    public BaseResponse<SubmitOrder> apply(BaseResponse<SubmitOrder> getResponse) throws Exception {
                        // Identity mapping, as in onGoodsDetail; the order response reaches the
                        // listener untouched.
                        return getResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SubmitOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<SubmitOrder> getResponse) {
                        response.onNext(getResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d(String.valueOf(e.getMessage()));
                        response.onError(e);
                    }

                    // As above, the listener sees only onNext or onError for this request.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
