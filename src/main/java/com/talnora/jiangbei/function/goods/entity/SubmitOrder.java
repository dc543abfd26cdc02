package com.talnora.jiangbei.function.goods.entity;

import java.io.Serializable;

/**
 * Order created by submitOrder. paymentAmount is a double because the cashier reads the
 * "CashierCount" extra with getDoubleExtra.
 */
public class SubmitOrder implements Serializable {

    private String orderNo;//订单编号
    private double paymentAmount;//应付金额
    private String createTime;//下单时间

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
