package com.talnora.jiangbei.function.order_list.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.order_list.contract.Contract;
import com.talnora.jiangbei.function.order_list.model.response.OrderListResponse;
import com.talnora.jiangbei.function.order_list.view.fragment.OrderWaitListFragment;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.callback.Callback;

/**
 * Implements the same contract as OrderAllListPresenter, bound to OrderWaitListFragment.
 */
public class OrderWaitListPresenter extends BasePresenter<OrderWaitListFragment, OrderListResponse> implements Contract.IPresenter {

    @Override
    public void onGetOrderList(double pageNum,double pageSize,String status,String memberNo) {
        // A request depends on the cached "network" flag being "1"; otherwise the no-network toast
        // is shown and the method returns.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        view.showProgress();
        String str = ApiConstants.URL_BASE + "hotel-api-client/order/list";
    }

    @Override
    public void onCancelOrder(String orderNo) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String str = ApiConstants.URL_BASE + "hotel-api-client/order/cancel";

    }

    /**
     * Callback types that fix the result to OrderListResponse or BaseModel, as in
     * OrderAllListPresenter.
     */
    public abstract class getOrderListCallback extends Callback<OrderListResponse> {
    }

    public abstract class getOrderCancelCallback extends Callback<BaseModel>{
    }
}
