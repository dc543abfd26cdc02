/*
 * Carries the details of one purchase order as a plain data holder: order, product, payment,
 * member and phone data plus a list of SubItemResponse entries. It has no logic; each field is set
 * and read only through its matching setter and getter, and nothing checks or converts a value on
 * the way in or out. Until a setter runs, the String and List fields stay null and the long fields
 * stay 0, so callers must allow for unset values.
 */
package com.talnora.jiangbei.module.buy.entity;

import com.talnora.jiangbei.function.card_optional.entity.SubItemResponse;

import java.util.List;

public class BuyResponse {

    /**
     * Amounts, gift days and purchase quantity are kept as strings, so any numeric parsing, and
     * its failure on a non-number, falls to the caller.
     */
    private String actualPaymentAmount;
    /**
     * Unlike most fields these are primitive longs, so an unset time reads as 0 rather than null.
     */
    private long createTime;
    private String giftDays;
    private String memberNo;
    private String orderDescription;
    private String orderName;
    private String orderNo;
    private String orderType;
    private String originalAmount;
    private String paymentMethod;
    private long paymentTime;
    private String paymentTradeNo;
    private String phone;
    private String productDescription;
    private String productName;
    private String productNo;
    private String productSubNo;
    private String purchaseMethod;
    private String purchaseQuantity;
    private String status;
    /**
     * Also a primitive long, while the other count-like fields here are strings; an unset value
     * reads as 0.
     */
    private long timeUnit;
    /**
     * Entries attached to the order; null until setInterestsInfos is called.
     */
    private List<SubItemResponse> interestsInfos;

    /**
     * Keeps the very list passed in, not a copy, so later changes to that list show through
     * getInterestsInfos.
     */
    public void setInterestsInfos(List<SubItemResponse> interestsInfos) {
        this.interestsInfos = interestsInfos;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's contents.
     */
    public List<SubItemResponse> getInterestsInfos() {
        return interestsInfos;
    }

    /**
     * Each setter below overwrites one field with no validation; passing null to a String setter
     * clears that field.
     */
    public void setActualPaymentAmount(String actualPaymentAmount) {
        this.actualPaymentAmount = actualPaymentAmount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGiftDays(String giftDays) {
        this.giftDays = giftDays;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentTradeNo(String paymentTradeNo) {
        this.paymentTradeNo = paymentTradeNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductSubNo(String productSubNo) {
        this.productSubNo = productSubNo;
    }

    public void setPurchaseMethod(String purchaseMethod) {
        this.purchaseMethod = purchaseMethod;
    }

    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeUnit(long timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * Each getter below returns its stored field unchanged.
     */
    public String getActualPaymentAmount() {
        return actualPaymentAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGiftDays() {
        return giftDays;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentTradeNo() {
        return paymentTradeNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductSubNo() {
        return productSubNo;
    }

    public String getPurchaseMethod() {
        return purchaseMethod;
    }

    public String getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeUnit() {
        return timeUnit;
    }

}
