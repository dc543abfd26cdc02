/*
 * A plain holder with one field; getOrderNo returns null until setOrderNo is called.
 */
package com.talnora.jiangbei.function.restaurant.entity;

/**
 * onRestaurantFillInfo 的 content：新建的餐厅订单号
 */
public class FillRestaurantBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
