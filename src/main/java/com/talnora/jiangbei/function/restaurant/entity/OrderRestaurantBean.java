/*
 * Holds the detail of a restaurant order as plain fields with getters and setters, plus a list of
 * redemption codes that each carry their own status. Nothing here computes or checks a value:
 * fields keep Java defaults (null, 0, 0.0) until set, so callers must not assume codeList or any
 * string is non-null.
 */
package com.talnora.jiangbei.function.restaurant.entity;

import java.util.List;

/**
 * onOrderRestaurantInfo 的 content：餐厅订单详情和券码
 */
public class OrderRestaurantBean {

    private String orderNo;
    private String createTime;
    /**
     * The price is a double, so a value such as 0.1 is stored inexactly; round when formatting it
     * for display.
     */
    private double orderPrice;
    private int foodID;
    private String foodName;
    private String foodAddress;
    private String contact;
    /**
     * latitude and longitude default to 0.0, a real coordinate, so an unset location cannot be
     * told apart from a point at 0,0 here.
     */
    private double latitude;
    private double longitude;
    private String skuName;
    private int skuNumber;
    private String customerName;
    private String mobile;
    private String reminder;
    /**
     * codeList stays null until set, and getCodeList returns the stored list itself, so a caller's
     * edits change this object.
     */
    private List<CodeListBean> codeList;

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

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public int getFoodID() {
        return foodID;
    }

    public void setFoodID(int foodID) {
        this.foodID = foodID;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodAddress() {
        return foodAddress;
    }

    public void setFoodAddress(String foodAddress) {
        this.foodAddress = foodAddress;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuNumber() {
        return skuNumber;
    }

    public void setSkuNumber(int skuNumber) {
        this.skuNumber = skuNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public List<CodeListBean> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<CodeListBean> codeList) {
        this.codeList = codeList;
    }

    /**
     * One redemption code of the order together with its status.
     */
    public static class CodeListBean {

        private String orderCode;
        /**
         * 0 未使用、1 已使用、2 已过期、3 已退款
         */
        private String orderStatus;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * The status is returned as a String, so compare it with "0" to "3" using equals rather
         * than as a number.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
