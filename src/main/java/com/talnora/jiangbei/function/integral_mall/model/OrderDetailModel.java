/*
 * Plain holder of an order's number, amount, creation time and status, with one getter and setter
 * each.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * Order made by a physical goods submit, handed on to the cashier.
 */
public class OrderDetailModel implements Serializable {

    private String orderNo;
    /**
     * A primitive double: it reads 0.0 when never set, so an absent amount and a zero amount look
     * the same, and sums can show binary rounding, as with 0.1 + 0.2.
     */
    private double paymentAmount;
    private String createTime;
    private String status;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
