/*
 * Plain holder for one goods order's number, time, amount, name, note, quantity, instructions and
 * goods number, read and written only through its getters and setters; it checks and converts
 * nothing.
 */
package com.talnora.jiangbei.function.order_list_v2.entity;

/**
 * content of onFabricateDetail: one goods order. createTime is "yyyy-MM-dd HH:mm:ss";
 * goodsInstructions is HTML.
 */
public class V2FabricateBean {
    private String orderNo;
    private String createTime;
    /**
     * Kept as a double, so an unset amount reads as 0.0 rather than null. Arithmetic on amounts
     * can pick up binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so format the value
     * before showing it.
     */
    private double paymentAmount;
    private String goodsName;
    private String supplement;
    /**
     * Quantity is a String, not a number, so it must be parsed before any arithmetic.
     */
    private String goodsQuantity;
    private String goodsInstructions;
    private String goodsNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public String getGoodsInstructions() {
        return goodsInstructions;
    }

    public void setGoodsInstructions(String goodsInstructions) {
        this.goodsInstructions = goodsInstructions;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}
