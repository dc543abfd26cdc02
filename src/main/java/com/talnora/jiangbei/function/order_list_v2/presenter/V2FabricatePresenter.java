/*
 * Sends order-detail and server-time requests through the model and hands each successful response
 * to the bound activity. Failed requests are ignored: both onError handlers are empty, so the view
 * gets no callback and no message. onOrderInfo wraps its view call in try/catch, while onEarnTime
 * passes the response on unguarded.
 */
package com.talnora.jiangbei.function.order_list_v2.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_list_v2.activity.V2FabricateActivity;
import com.talnora.jiangbei.function.order_list_v2.entity.V2FabricateBean;
import com.talnora.jiangbei.function.order_list_v2.model.V2FabricateModel;

import okhttp3.RequestBody;

public class V2FabricatePresenter extends BasePresenter<V2FabricateActivity, V2FabricateModel> {
    public void onOrderInfo(RequestBody requestBody) {
        model.onOrderInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<V2FabricateBean>>() {
            @Override
            public void onNext(final BaseResponse<V2FabricateBean> response) {
                // If the activity throws while rendering the order, the exception is printed and
                // swallowed here, so it never reaches the model's observer chain.
                try {
                    view.onOrderInfoBack(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Left empty, so a failed detail request leaves the page exactly as it was.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void onEarnTime(RequestBody requestBody) {
        model.onEarnTime(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<Long>>() {
            @Override
            public void onNext(final BaseResponse<Long> response) {
                // Unlike onOrderInfo, this call has no try/catch, so an exception thrown by the
                // view reaches the listener's caller.
                view.onEarnTimeBack(response);
            }

            // Left empty, so if the time request fails no countdown starts and the user sees
            // nothing.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
