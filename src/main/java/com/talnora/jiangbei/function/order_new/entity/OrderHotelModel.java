/*
 * Models one order in three parts: the top-level fields for the whole order, a list of
 * OrderDetailsBean goods lines and a list of HotelOrderDetailsBean room lines. The nested classes
 * hold values only and have no link back to the outer order, so a reader walks from the order into
 * each list. Nothing here fills, checks or converts fields; unset Strings and lists stay null and
 * numbers stay zero.
 */
package com.talnora.jiangbei.function.order_new.entity;

import java.util.List;

/**
 * content of onOrderHotelInfo: one order with its goods lines (orderDetails) and, for a hotel
 * order, its room lines (hotelOrderDetails). createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class OrderHotelModel {
    private String orderNo;
    private String orderImgUrl;
    private String orderName;
    private String orderDescription;
    /**
     * The status is a String code with no meaning fixed in this class, so compare it with equals
     * rather than ==.
     */
    private String orderStatus;
    /**
     * Double amount: unset reads as 0.0. Display code should format it, e.g. to two decimals,
     * since a binary double can show a long fraction.
     */
    private double paymentAmount;
    private String createTime;
    private String phone;
    /**
     * Neither list is initialised here, so either may be null; check before iterating or taking
     * its size.
     */
    private List<OrderDetailsBean> orderDetails;
    private List<HotelOrderDetailsBean> hotelOrderDetails;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public List<HotelOrderDetailsBean> getHotelOrderDetails() {
        return hotelOrderDetails;
    }

    public void setHotelOrderDetails(List<HotelOrderDetailsBean> hotelOrderDetails) {
        this.hotelOrderDetails = hotelOrderDetails;
    }

    /**
     * One goods line: its voucher code and the time it was made.
     */
    public static class OrderDetailsBean {
        /**
         * Plain String, returned as stored with no masking or formatting.
         */
        private String voucher;
        private String createTime;

        public String getVoucher() {
            return voucher;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One room line. Dates are "yyyy-MM-dd", optionally followed by a time.
     */
    public static class HotelOrderDetailsBean {
        /**
         * An int, so an unset quantity reads as 0; a room line showing 0 rooms may mean the value
         * was never set.
         */
        private int quantity;
        /**
         * Because a time may follow the date, cut the value to its first ten characters before
         * parsing with a yyyy-MM-dd pattern. For a value of the form yyyy-MM-dd HH:mm,
         * substring(0, 10) keeps yyyy-MM-dd; a string shorter than ten characters would throw.
         */
        private String checkinDate;
        private String checkoutDate;
        private String contact;
        private String roomType;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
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

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }
}
