/*
 * Carries the single order number that the presenters serialize with Gson as the JSON body of the
 * cancel request.
 */
package com.talnora.jiangbei.function.order_list.model.request;

import java.io.Serializable;

public class OrderCancelRequest implements Serializable {
    private String orderNo;

    public OrderCancelRequest(String orderNo){
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "{" +
                "orderNo=" + orderNo +
                '}';
    }
}
