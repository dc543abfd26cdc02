/*
 * Links the order detail activity to OrderHotelDetailModel. Hotel-info and quit-order results go
 * to their own view callbacks. Either failure shows the same network-failure toast.
 */
package com.talnora.jiangbei.function.order_new.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_new.activity.OrderHotelDetailActivity;
import com.talnora.jiangbei.function.order_new.entity.OrderHotelModel;
import com.talnora.jiangbei.function.order_new.model.OrderHotelDetailModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class OrderHotelDetailPresenter extends BasePresenter<OrderHotelDetailActivity,OrderHotelDetailModel> {
    /**
     * Uses the same steps as OrderFabricatePresenter.onOrderHotelInfo, but the callback goes to
     * OrderHotelDetailActivity.
     */
    public void onOrderHotelInfo(RequestBody params){
        model.onOrderHotelInfo(params, new BaseContract.ObserverResponseListener<BaseResponse<OrderHotelModel>>() {
            @Override
            public void onNext(BaseResponse<OrderHotelModel> response) {
                view.onOrderInfoCallBack(response);
            }

            @Override
            public void onError(Throwable e) {
                // Reports every failure with one fixed toast through mContext, whatever the cause.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Sends the quit request and passes the String-typed response to onQuitOrderCallBack, which
     * must check the result itself.
     */
    public void onQuitOrder(RequestBody params){
        model.onQuitOrder(params, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                view.onQuitOrderCallBack(response);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
