/*
 * Contract for the order detail screen: the presenter fetches details, tracks the remaining
 * payment time and cancels orders, and the view shows the detail response and the countdown text.
 */
package com.talnora.jiangbei.function.order_detail.contract;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;

import okhttp3.RequestBody;

public class Contract {
    public interface IViewGroup {
    }

    public interface IView {
        void onRefrershOrderDetails(BaseResponse<ContentModel> contentModelBaseResponse); //订单详情展示

        void setOrderDetailTime(String time);    //倒计时
    }

    public interface IPresenter {
        void onGetOrderDetails(RequestBody body);   //获取订单详情

        void getSystemTime(); //剩余付款时间

        void onCancelOrder(String orderNo);  //订单取消
    }
}
