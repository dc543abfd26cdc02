package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * Order made by an exchange. paymentAmount is a number, as the cashier reads it with
 * getDoubleExtra; status tells the screens whether payment is still due.
 */
public class ExchangeDetailModel implements Serializable {

    private String status;
    private String orderNo;
    private double paymentAmount;
    private String createTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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
}
