/*
 * Describes one line item of an order: goods identity and image, quantity, sub-order number, type
 * and unit price, stored and returned unchanged through setters and getters.
 */
package com.talnora.jiangbei.function.order_list.model.response;

import java.io.Serializable;

public class SubOrderModel implements Serializable {
    private String goodsImgUrl;
    private String goodsName;
    private String goodsNo;
    /**
     * Primitive int, so an unset quantity reads as 0, not null.
     */
    private int goodsQuantity;
    private String orderSubNo;
    private String orderType;
    /**
     * Primitive double, so an unset price reads as 0.0; double sums can round, for example 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    private double purchaseUnitPrice;

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setOrderSubNo(String orderSubNo) {
        this.orderSubNo = orderSubNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Accepts any double, including negative values or NaN, as is.
     */
    public void setPurchaseUnitPrice(double purchaseUnitPrice) {
        this.purchaseUnitPrice = purchaseUnitPrice;
    }

    public String getGoodsImgUrl(){
        return this.goodsImgUrl;
    }

    public String getGoodsName(){
        return this.goodsName;
    }

    public String getGoodsNo(){
        return this.goodsNo;
    }

    public int getGoodsQuantity(){
        return this.goodsQuantity;
    }

    public String getOrderSubNo(){
        return this.orderSubNo;
    }

    public String getOrderType(){
        return this.orderType;
    }

    public double getPurchaseUnitPrice(){
        return this.purchaseUnitPrice;
    }
}
