/*
 * Holds one page of mixed order rows in a single list of ListBean. Each row carries goodsType,
 * which decides how its orderStatus code is read, and the stay dates that only hotel rows use. The
 * classes store values only and make no checks.
 */
package com.talnora.jiangbei.function.order_new.entity;

import java.util.List;

/**
 * content of earnOrderList: one page of the member's orders, hotel and goods mixed.
 */
public class OrderListBean {

    /**
     * Null until set, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. goodsType "3" is a hotel order (orderStatus "1" 未确认, "2" 已确认, "5" 已取消,
     * "6" 已完成, with checkinDate / checkoutDate); any other is a goods order (orderStatus "3" 待支付,
     * "4" 已支付, "5" 已取消, "6" 已完成). createTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListBean {
        private String orderNo;
        private String orderImgUrl;
        private String orderName;
        private String orderDescription;
        /**
         * The same code can mean different things per row type. For example, "1" is 未确认 for a
         * hotel row but is not among the goods states, while "5" and "6" mean the same in both.
         * Read goodsType first, then map orderStatus.
         */
        private String orderStatus;
        /**
         * An unset amount reads as 0.0, which cannot be told apart from a zero-priced order.
         */
        private double paymentAmount;
        private String createTime;
        /**
         * Compare with "3".equals(goodsType): a null or any other value falls to the goods branch.
         */
        private String goodsType;
        /**
         * Only meaningful for hotel rows; on goods rows these may be null, so guard before showing
         * or parsing them.
         */
        private String checkinDate;
        private String checkoutDate;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public String getOrderDescription() {
            return orderDescription;
        }

        public void setOrderDescription(String orderDescription) {
            this.orderDescription = orderDescription;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getCheckinDate() {
            return checkinDate;
        }

        public void setCheckinDate(String checkinDate) {
            this.checkinDate = checkinDate;
        }

        public String getCheckoutDate() {
            return checkoutDate;
        }

        public void setCheckoutDate(String checkoutDate) {
            this.checkoutDate = checkoutDate;
        }
    }
}
