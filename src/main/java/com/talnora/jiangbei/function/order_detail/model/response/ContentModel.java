/*
 * Data holder for one order: address parts, payment details, status flags and a list of
 * sub-orders. Every field other than the list is a String, including amounts and times, so callers
 * parse them before any arithmetic or comparison. SubOrderModel is also Serializable, so an
 * instance and its sub-order list can go through Java serialization when the list itself is
 * serializable. The class has only getters and setters; no field is checked or derived.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

import java.io.Serializable;
import java.util.List;

public class ContentModel implements Serializable {

    private String cityName;  //市区名

    private String consignee;  //收货人

    private String countyName;  //区县

    /**
     * Text here, unlike SubOrderModel's long createTime, so the two cannot be compared without
     * parsing.
     */
    private String createTime;  //创建时间

    /**
     * Text, not boolean: test it with equals, with the literal on the left ("Y".equals(...)),
     * which also handles null without throwing.
     */
    private String customerDelFlag;  //用户删除状态的标志  Y是删除 N是否定

    /**
     * Uses the same Y/N text as customerDelFlag, but it is a separate field, so the two can hold
     * different values for one order.
     */
    private String delFlag;   //batis  Y是删除 N是否定

    private String logisticsState;  //物流状态

    private String memberNo;  //会员编号

    private String orderChannel;  //下单渠道

    private String orderDescription; //订单描述

    /**
     * Null until setOrderDetails runs, so callers check for null as well as for an empty list.
     */
    private List<SubOrderModel> orderDetails; //子订单详情

    private String orderImgUrl;  //订单图片url

    private String orderName;  //订单名称

    private String orderNo;  //订单号

    /**
     * Amount as text. Parse it, for example with BigDecimal, before adding or comparing, since
     * string order puts "10" before "9".
     */
    private String paymentAmount;  //支付金额

    /**
     * Points paid, kept apart from paymentAmount and also stored as text.
     */
    private String paymentIntegralAmount;  //支付积分金额

    private String paymentMethod;  //支付方式

    /**
     * Text like createTime; this class fixes no format.
     */
    private String paymentTime;   //支付时间

    private String paymentTradeNo;  //交易号

    private String phone;   //手机号

    private String provinceName;  //省

    private String receivingAddress;  //收货地址

    /**
     * Status as text; no allowed values are checked here, so compare with equals.
     */
    private String status;   //订单状态

    private String townName;   //城镇名

    private String updateTime;   //更新时间


    /**
     * Leaves every field null until a setter assigns it.
     */
    public ContentModel() {

    }


    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerDelFlag(String customerDelFlag) {
        this.customerDelFlag = customerDelFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setLogisticsState(String logisticsState) {
        this.logisticsState = logisticsState;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through
     * getOrderDetails.
     */
    public void setOrderDetails(List<SubOrderModel> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderImgUrl(String orderImgUrl) {
        this.orderImgUrl = orderImgUrl;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerDelFlag() {
        return customerDelFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getLogisticsState() {
        return logisticsState;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    /**
     * Returns the stored list, not a copy, so edits by the caller change this model.
     */
    public List<SubOrderModel> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderImgUrl() {
        return orderImgUrl;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getProvinceName() {
        return provinceName;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getTownName() {
        return townName;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
