/*
 * Wraps one page of order rows in a list whose element type, ListBean, holds each row's fields.
 * The outer class only owns the list and the rows only hold values, with no parsing or checks of
 * the status or type codes.
 */
package com.talnora.jiangbei.function.order_list_v2.entity;

import java.util.List;

/**
 * content of earnV2OrderList: one page of the member's orders.
 */
public class V2OrderListBean {

    /**
     * Null until set, and a missing list is not the same as an empty page, so callers should check
     * for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. status: "3" 待支付, "4" 已支付, "5" 已取消, "6" 已完成, "8" 退款中, "9" 已退款;
     * mainGoodsType picks the detail screen: "1" goods, "3" hotel, "4" restaurant.
     */
    public static class ListBean {
        private String createTime;
        /**
         * The status codes are Strings, so a check must use equals, e.g. "4".equals(getStatus());
         * an unknown code matches none of the listed states.
         */
        private String status;
        private String orderImgUrl;
        private String orderName;
        private String supplement;
        private String orderDescription;
        private String orderNo;
        /**
         * A double, so a row without an amount reads as 0.0, which looks the same as a free order.
         */
        private double paymentAmount;
        /**
         * Also a String code, compared with equals; a value outside "1", "3" and "4" names no
         * detail screen.
         */
        private String mainGoodsType;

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

        public String getOrderImgUrl() {
            return orderImgUrl;
        }

        public void setOrderImgUrl(String orderImgUrl) {
            this.orderImgUrl = orderImgUrl;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }

        public String getOrderDescription() {
            return orderDescription;
        }

        public void setOrderDescription(String orderDescription) {
            this.orderDescription = orderDescription;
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

        public String getMainGoodsType() {
            return mainGoodsType;
        }

        public void setMainGoodsType(String mainGoodsType) {
            this.mainGoodsType = mainGoodsType;
        }
    }
}
