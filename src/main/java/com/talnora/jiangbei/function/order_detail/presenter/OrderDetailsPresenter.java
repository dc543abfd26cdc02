/*
 * Presenter for the order detail screen. It handles three requests: loading the order details,
 * fetching the system time and cancelling an order. Details go through the model, and the result
 * is pushed to the activity's onRefrershOrderDetails, or a toast is shown on failure. The time and
 * cancel requests skip the model. They post JSON with OkHttpUtils to paths under
 * ApiConstants.URL_BASE, with the shared remote headers, and only after a cached "network" flag
 * reads "1". Every result goes to the view, which the base class holds, or to toasts on mContext.
 */
package com.talnora.jiangbei.function.order_detail.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.order_detail.contract.Contract;
import com.talnora.jiangbei.function.order_detail.model.OrderDetailModel;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;
import com.talnora.jiangbei.function.order_detail.model.response.OrderDetailResponse;
import com.talnora.jiangbei.function.order_detail.model.response.SysTimeModel;
import com.talnora.jiangbei.function.order_detail.view.activity.OrderDetailsActivity;
import com.talnora.jiangbei.function.order_list.model.request.OrderCancelRequest;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsActivity, OrderDetailModel> implements Contract.IPresenter {

    private static final String Tag = "OrderDetailsPresenter: ";


     public abstract  class getOrderDetailsCallback extends Callback<OrderDetailResponse>{
    }
    @Override
    public void onGetOrderDetails(RequestBody requestBody) {
        // The caller builds the request body; the activity sends {"orderNo": ...}. On success the
        // response goes to the view without its code being checked here, so the view must cope
        // with any code.
        model.onOrderDetails(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<ContentModel>>() {
            @Override
            public void onNext(BaseResponse<ContentModel> contentModelBaseResponse) {
                view.onRefrershOrderDetails(contentModelBaseResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showToast(mContext, "获取订单详情失败，请稍后重试");
            }
        });
    }

    public abstract class getTimeCancelCallback extends Callback<SysTimeModel> {

    }
    @Override
    public void getSystemTime(){
        //验证当前是否有网络
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // Reached only when the cached flag is exactly "1"; any other value shows the
            // no-network toast and sends no request.
            String timeUrl = ApiConstants.URL_BASE + "hotel-api-client/common/system/time";
            OkHttpUtils.postString()
                    .url(timeUrl)
                    .content(new Gson().toJson(""))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new getTimeCancelCallback() {
                        @Override
                        public SysTimeModel parseNetworkResponse(Response response,int id) throws Exception {
                            // OkHttp's body().string() consumes the response body, so it is read
                            // once here and the text is handed straight to Gson.
                            String string = response.body().string();
                            return new Gson().fromJson(string, SysTimeModel.class);
                        }
                        @Override
                        public void onResponse(SysTimeModel response, int id) {
                            // 服务器返回成功
                            if ("000".equals(response.getCode())) {
                                // Only a "000" code pushes the content string to the view; any
                                // other code is silently ignored.
                                view.setOrderDetailTime(response.getContent());
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });

        }
    }

    public abstract class getOrderCancelCallback extends Callback<BaseModel> {

    }
    @Override
    public void onCancelOrder(String orderNo) {
        //验证当前是否有网络
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // Same network gate as the time request. The body is an OrderCancelRequest wrapping
            // the order number, serialized by Gson.
            String cancelUrl = ApiConstants.URL_BASE + "hotel-api-client/order/cancel";
            OkHttpUtils.postString()
                    .url(cancelUrl)
                    .content(new Gson().toJson(new OrderCancelRequest(orderNo)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new getOrderCancelCallback() {
                        @Override
                        public BaseModel parseNetworkResponse(Response response,int id) throws Exception {
                            String string = response.body().string();
                            return new Gson().fromJson(string, BaseModel.class);
                        }
                        @Override
                        public void onResponse(BaseModel response, int id) {
                            // 服务器返回成功
                            if ("000".equals(response.getCode())) {
                                // On "000" the server's own desc text is shown to the user. Other
                                // codes show nothing, while a transport failure reaches onError
                                // below and shows the generic cancel-failed toast.
                                ToastUtil.showToast(mContext, response.getDesc());

                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(mContext, "取消订单失败，请稍后重试");
                        }
                    });
        }
    }
}
