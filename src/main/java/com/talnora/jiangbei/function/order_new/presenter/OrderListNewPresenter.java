/*
 * Links the order list activity to OrderListNewModel. Each response is handed back together with
 * the flag the request was made with.
 */
package com.talnora.jiangbei.function.order_new.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_new.activity.OrderListNewActivity;
import com.talnora.jiangbei.function.order_new.entity.OrderListBean;
import com.talnora.jiangbei.function.order_new.model.OrderListNewModel;

import okhttp3.RequestBody;

public class OrderListNewPresenter extends BasePresenter<OrderListNewActivity,OrderListNewModel> {
    /**
     * isLoad is captured by the listener and passed back unchanged, so the view can tell which
     * kind of request each response belongs to, even when responses arrive out of order.
     */
    public void onOrderList(RequestBody params,boolean isLoad){
        model.onOrderList(params, new BaseContract.ObserverResponseListener<BaseResponse<OrderListBean>>() {
            @Override
            public void onNext(BaseResponse<OrderListBean> response) {
                view.onOrderListCallBack(response,isLoad);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
