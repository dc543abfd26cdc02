/*
 * Holds the paging, status and member filters that the presenters serialize with Gson into the
 * JSON body of the order-list request.
 */
package com.talnora.jiangbei.function.order_list.model.request;

import java.io.Serializable;

public class OrderListRequest implements Serializable {
    private String memberNo;
    private double pageNum;
    private double pageSize;
    private String status;

    /**
     * Arguments arrive as page number, page size, status, then member number, which differs from
     * the field order above.
     */
    public OrderListRequest (double pageNum, double pageSize,String status,String memberNo){
        this.memberNo = memberNo;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.status = status;
    }

    @Override
    public String toString() {
        return "{" +
                "memberNo=" + memberNo +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", status=" + status +
                '}';
    }
}
