/*
 * Serializable request holding one group order number. toString puts it in braces without quotes,
 * so new GroupOrderDetailsRequest("G1") gives {groupOrderNo=G1} and a null number gives
 * {groupOrderNo=null}.
 */
package com.talnora.jiangbei.function.order_detail.model.request;

import java.io.Serializable;

public class GroupOrderDetailsRequest implements Serializable {
    private String groupOrderNo;

    public GroupOrderDetailsRequest(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    @Override
    public String toString() {
        return "{" +
                "groupOrderNo=" + groupOrderNo +
                '}';
    }
}
