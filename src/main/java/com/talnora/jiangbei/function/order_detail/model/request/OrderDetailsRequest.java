/*
 * Serializable request holding one order number. toString wraps it in braces without quotes, so an
 * order number A1 gives {orderNo=A1}.
 */
package com.talnora.jiangbei.function.order_detail.model.request;

import java.io.Serializable;

public class OrderDetailsRequest implements Serializable {
    private String orderNo;

    public OrderDetailsRequest(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "{" +
                "orderNo=" + orderNo +
                '}';
    }
}
