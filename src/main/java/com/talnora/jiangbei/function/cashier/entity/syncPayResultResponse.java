/*
 * Carries the payment-result data that the sync call returns and that
 * Contract.IView.onUniPaymentResult receives inside a BaseResponse. It is a plain Serializable
 * holder: each field has one setter and one getter that store and return the value unchanged, with
 * no validation and no link between fields. Any field never set keeps the Java default: null for
 * the strings, 0.0 for the doubles and 0 for actualIntegralAmount.
 */
package com.talnora.jiangbei.function.cashier.entity;

import java.io.Serializable;

public class syncPayResultResponse implements Serializable {
    private String orderNo;
    private String paymentMethod;
    private String payStatus;
    /**
     * The amounts are doubles, so adding values such as 0.1 and 0.2 gives 0.30000000000000004
     * rather than exactly 0.3.
     */
    private double totalAmount;
    private double actualAmount;
    private double actualKB;
    private String groupOrderNo;
    private String shoppingType;
    private String orderStatus;
    /**
     * Unlike the other amounts this one is an int, so it holds whole numbers only.
     */
    private int actualIntegralAmount;

    public void setActualIntegralAmount(int actualIntegralAmount) {
        this.actualIntegralAmount = actualIntegralAmount;
    }

    public int getActualIntegralAmount() {
        return actualIntegralAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setActualKB(double actualKB) {
        this.actualKB = actualKB;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getActualKB() {
        return actualKB;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
