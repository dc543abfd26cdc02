/*
 * Links the order-creation activity to OrderFabricateModel. Each public method starts one model
 * request. On success the wrapped response is passed to a matching callback on the activity. On
 * failure a network-error toast is shown.
 */
package com.talnora.jiangbei.function.order_new.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_new.activity.OrderFabricateActivity;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.function.order_new.model.OrderFabricateModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class OrderFabricatePresenter extends BasePresenter<OrderFabricateActivity,OrderFabricateModel> {

    /**
     * The view receives the whole BaseResponse, so it must read any status or payload itself.
     */
    public void onOrderHotelInfo(RequestBody params){
        model.onOrderHotelInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<OrderHotelModel>>() {
            @Override
            public void onNext(BaseResponse<OrderHotelModel> response) {
                view.onOrderInfoCallBack(response);
            }

            @Override
            public void onError(Throwable e) {
                // Shows the same fixed network-failure message for every error type and uses
                // mContext from BasePresenter.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Forwards the earn-time response, with its Long payload still wrapped, to onEarnTimeBack.
     */
    public void onEarnTime(RequestBody params){
        model.onEarnTime(params, new BaseContract.ObserverResponseListener<BaseResponse<Long>>() {
            @Override
            public void onNext(BaseResponse<Long> response) {
                view.onEarnTimeBack(response);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
