/*
 * Sends order-list and delete-order requests through the model and returns each response to the
 * list activity. Each call also passes the caller's own value to the view along with the response:
 * the isLoad flag for listing and pos for deletion. Either request failing shows the same "network
 * request failed, try again later" toast through mContext. Only the list callback is wrapped so
 * that rendering exceptions are printed, not thrown.
 */
package com.talnora.jiangbei.function.order_list_v2.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.function.order_list_v2.entity.V2OrderListBean;
import com.talnora.jiangbei.function.order_list_v2.model.V2OrderListModel;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class V2OrderListPresenter extends BasePresenter<V2OrderListActivity, V2OrderListModel> {
    /**
     * isLoad is final so the anonymous listener can capture it; it goes to the view unchanged.
     */
    public void onOrderList(RequestBody requestBody, final boolean isLoad) {
        model.onOrderList(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<V2OrderListBean>>() {
            @Override
            public void onNext(final BaseResponse<V2OrderListBean> response) {
                // An exception thrown by the activity's list handling is printed and dropped, so
                // it does not count as a failed request.
                try {
                    view.onOrderListCallBack(response, isLoad);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * pos is not sent to the server; it is captured here and returned with the response so the
     * callback knows which item the delete was for.
     */
    public void onDeleteOrder(RequestBody requestBody, final int pos) {
        model.onDeleteOrder(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(final BaseResponse<String> response) {
                // There is no try/catch here, so an exception thrown by the view reaches the
                // listener's caller.
                view.onDeleteOrderCallBack(response, pos);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
}
