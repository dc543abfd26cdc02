/*
 * Groups the three interfaces that the order list code connects through: a presenter that loads a
 * page of orders or cancels one order, a view that receives an OrderListResponse, and a view
 * factory that takes an inflater.
 */
package com.talnora.jiangbei.function.order_list.contract;

import android.view.LayoutInflater;
import android.view.View;

import com.talnora.jiangbei.function.order_list.model.response.OrderListResponse;

public class Contract {

    public interface IPresenter {
        /**
         * pageNum and pageSize are declared as doubles, not ints.
         */
        void onGetOrderList(double pageNum, double pageSize, String status, String memberNo);

        void onCancelOrder(String orderNo);
    }

    public interface IView {
        void onRefreshOrderListview(OrderListResponse orderList);
    }

    public interface ICustome {
        View onCreateView(LayoutInflater inflater);
    }
}
