/*
 * Describes one order as Gson builds it from the list reply, with its line items kept as
 * SubOrderModel entries in orderSubInfos. It is a plain bean: each field has a matching setter and
 * getter with no checks or conversion, so values reach the view exactly as the JSON gave them.
 * Amounts, payment time and trade number stay strings, while the two timestamps are Long.
 */
package com.talnora.jiangbei.function.order_list.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderModel implements Serializable {

    private String orderImgUrl;
    /**
     * Boxed Long rather than long, so createTime is null when never set and callers unboxing it
     * must check first.
     */
    private Long createTime;
    private String memberNo;
    private String orderNo;
    /**
     * Starts as an empty list, so getOrderSubInfos returns non-null unless setOrderSubInfos passes
     * null.
     */
    private List<SubOrderModel> orderSubInfos = new ArrayList<>();
    /**
     * Amount kept as the text the server sent; any arithmetic needs parsing first, for example
     * "12.50" into a number.
     */
    private String orderTotalAmount;
    private String status;
    /**
     * Same boxed Long as createTime, so it is null until set.
     */
    private Long updateTime;
    private String logisticsState;
    private String orderName;
    private String orderChannel;
    private String orderDescription;
    private String paymentAmount;
    private String paymentIntegralAmount;
    private String paymentMethod;
    /**
     * Payment time is a string, unlike createTime and updateTime, so it cannot be compared with
     * them numerically without conversion.
     */
    private String paymentTime;
    private String paymentTradeNo;
    private String phone;
    private String shoppingType;

    /**
     * Setters store the value as given; passing null clears the field.
     */
    public void setCreateTime(Long createTime){
        this.createTime = createTime;
    }

    public void setMemberNo(String memberNo){
        this.memberNo = memberNo;
    }

    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getOrderSubInfos.
     */
    public void setOrderSubInfos(List<SubOrderModel> orderSubInfos){
        this.orderSubInfos = orderSubInfos;
    }

    public void setOrderTotalAmount(String orderTotalAmount){
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public void setUpdateTime(Long updateTime){
        this.updateTime = updateTime;
    }

    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }
    public void setLogisticsState(String logisticsState) {
        this.logisticsState = logisticsState;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }
    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setOrderImgUrl(String orderImgUrl) {
        this.orderImgUrl = orderImgUrl;
    }
    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentIntegralAmount(String paymentIntegralAmount) {
        this.paymentIntegralAmount = paymentIntegralAmount;
    }
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
    public void setPaymentTradeNo(String paymentTradeNo) {
        this.paymentTradeNo = paymentTradeNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getCreateTime(){
        return this.createTime;
    }

    public String getMemberNo(){
        return this.memberNo;
    }

    public String getOrderNo(){
        return this.orderNo;
    }

    /**
     * Returns the live list, so callers that modify it change this order's line items.
     */
    public List<SubOrderModel> getOrderSubInfos(){
        return this.orderSubInfos;
    }

    public String getOrderTotalAmount(){
        return this.orderTotalAmount;
    }

    public String getStatus(){
        return this.status;
    }

    public Long getUpdateTime(){
        return this.updateTime;
    }


    public String getShoppingType() {
        return shoppingType;
    }

    public String getLogisticsState() {
        return logisticsState;
    }

    public String getOrderChannel() {
        return orderChannel;
    }
    public String getOrderDescription() {
        return orderDescription;
    }

    public String getOrderImgUrl() {
        return orderImgUrl;
    }

    public String getOrderName() {
        return orderName;
    }
    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentIntegralAmount() {
        return paymentIntegralAmount;
    }
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentTradeNo() {
        return paymentTradeNo;
    }
    public String getPhone() {
        return phone;
    }
}
