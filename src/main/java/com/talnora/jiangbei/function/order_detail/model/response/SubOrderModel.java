/*
 * One line item of an order: goods name, image, amounts, quantity, type, and the order and
 * sub-order numbers that tie it to a ContentModel. Fields are text except createTime, which is a
 * long, so amounts and quantity must be parsed before arithmetic. It is Serializable, so a
 * ContentModel holding these items can be serialized as a whole.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

import java.io.Serializable;

public class SubOrderModel implements Serializable {

    /**
     * A long defaults to 0 when never set, so 0 cannot be told apart from a missing time.
     * updateTime, by contrast, is text.
     */
    private long createTime;  //订单创建时间

    /**
     * A String, so compare it with equals, not ==.
     */
    private String delFlag;   //batis  Y是删除 N是否定

    private String goodsAmount;   //商品金额

    private String goodsImgUrl;   //商品图片

    private String goodsInstructions;   //商品说明

    private String goodsIntegralAmount; //商品积分金额

    private String goodsName;   //商品名称

    private String goodsNo; //商品订单编号

    /**
     * Quantity as text: "2" must be parsed, for example with Integer.parseInt, before it is
     * multiplied by an amount. A non-numeric value throws NumberFormatException.
     */
    private String goodsQuantity;  //商品数目

    private String goodsType; //商品类型

    /**
     * Separate from goodsNo; both are text and either may be null.
     */
    private String groupGoodsNo; //团购商品编号

    private String orderNo; //订单编号

    private String orderSubNo; //子订单编号

    private String props;

    private String updateTime;  //订单更新时间

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsInstructions(String goodsInstructions) {
        this.goodsInstructions = goodsInstructions;
    }

    public void setGoodsIntegralAmount(String goodsIntegralAmount) {
        this.goodsIntegralAmount = goodsIntegralAmount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGroupGoodsNo(String groupGoodsNo) {
        this.groupGoodsNo = groupGoodsNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSubNo(String orderSubNo) {
        this.orderSubNo = orderSubNo;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 when the time was never set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsInstructions() {
        return goodsInstructions;
    }

    public String getGoodsIntegralAmount() {
        return goodsIntegralAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGroupGoodsNo() {
        return groupGoodsNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderSubNo() {
        return orderSubNo;
    }

    public String getProps() {
        return props;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
