/*
 * Drives the all-orders fragment: it loads a page of orders and cancels an order by POSTing
 * Gson-built JSON to the hotel order endpoints with the shared remote headers. Both actions first
 * read the cached "network" flag and stop with a toast unless it is "1". The list reply is pushed
 * into the fragment through onRefreshOrderListview, while the cancel reply is reported only by
 * toast. The inherited view and mContext are used by the callbacks, so both must be set before
 * either action runs.
 */
package com.talnora.jiangbei.function.order_list.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.order_list.contract.Contract;
import com.talnora.jiangbei.function.order_list.model.request.OrderCancelRequest;
import com.talnora.jiangbei.function.order_list.model.request.OrderListRequest;
import com.talnora.jiangbei.function.order_list.model.response.OrderListResponse;
import com.talnora.jiangbei.function.order_list.view.fragment.OrderAllListFragment;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class OrderAllListPresenter extends BasePresenter<OrderAllListFragment, OrderListResponse> implements Contract.IPresenter {

    public OrderAllListPresenter() {
    }

    @Override
    public void onGetOrderList(double pageNum,double pageSize,String status,String memberNo) {
        // Only the exact string "1" lets the request go out; any other cached text stops here with
        // a no-network toast.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        // Progress is shown only after the network check, so the early return leaves no spinner to
        // hide.
        view.showProgress();
        String str = ApiConstants.URL_BASE + "hotel-api-client/order/list";
        // Gson writes fields by name, so the body keys are memberNo, pageNum, pageSize and status;
        // a null status is left out by Gson's default.
        String gsonStr = new Gson().toJson(new OrderListRequest(pageNum,pageSize,status,memberNo));
        OkHttpUtils.postString()
                .url(str)
                .content(gsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new getOrderListCallback() {
                    @Override
                    public OrderListResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp body can be read only once, so it is read into a string here
                        // and parsed from that.
                        String string = response.body().string();
                        return new Gson().fromJson(string, OrderListResponse.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the progress; the list stays as it was and
                        // no message is shown.
                        view.hideProgress();
                    }

                    @Override
                    public void onResponse(OrderListResponse response, int id) {
                        view.onRefreshOrderListview(response);
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void onCancelOrder(String orderNo) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        // Cancel shows no progress indicator; feedback comes only from the toasts below.
        String str = ApiConstants.URL_BASE + "hotel-api-client/order/cancel";
        String gsonStr = new Gson().toJson(new OrderCancelRequest(orderNo));
        OkHttpUtils.postString()
                .url(str)
                .content(gsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new getOrderCancelCallback() {
                    @Override
                    public BaseModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, BaseModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "取消订单失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BaseModel response, int id) {
                        // Only code "000" shows the server's description; other codes show nothing,
                        // and request errors show a failure toast from onError.
                        if ("000".equals(response.getCode())) {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }

    /**
     * These abstract subclasses fix the Callback type, so the anonymous callbacks above get typed
     * parse and response methods.
     */
    public abstract class getOrderListCallback extends Callback<OrderListResponse> {
    }

    public abstract class getOrderCancelCallback extends Callback<BaseModel>{
    }
}
