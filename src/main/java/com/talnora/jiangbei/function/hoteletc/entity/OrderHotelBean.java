/*
 * Carries a hotel order's details as plain fields with getters and setters: order number and
 * creation time, amount paid, hotel identity, address, phone and coordinates, guest contact, stay
 * dates, remarks and cancellation terms. Dates and times are held as strings, so any parsing or
 * formatting falls to the code that reads them. The cancel rules arrive as a list of a nested type
 * that adds nothing to CancelBean.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import java.util.List;

/**
 * onOrderHotelDetail 的 content：酒店订单详情
 */
public class OrderHotelBean {
    private String orderNo;
    private String createTime;
    /**
     * A double, so sums or comparisons of amounts can carry floating-point rounding.
     */
    private double paymentAmount;
    /**
     * Stays 0 unless set, so 0 cannot be told apart from a missing ID.
     */
    private int hotelID;
    private String hotelName;
    private String hotelAddress;
    private String mobileHotel;
    /**
     * Latitude and longitude stay 0.0 unless set, and 0.0,0.0 is a real map point, not a marker of
     * absence.
     */
    private double latitude;
    private double longitude;
    private String supplement;
    private String contact;
    private String phone;
    /**
     * Check-in and check-out are plain text; no ordering between them is enforced here.
     */
    private String checkInDate;
    private String checkOutDate;
    private String remarks;
    /**
     * Free-text policy kept alongside the structured rule list below; the two are not checked
     * against each other.
     */
    private String cancelPolicy;
    /**
     * Null until set, so readers of the getter must allow for null as well as an empty list.
     */
    private List<RatePlanCancelListBean> ratePlanCancelList;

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

    public int getHotelID() {
        return hotelID;
    }

    public void setHotelID(int hotelID) {
        this.hotelID = hotelID;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getMobileHotel() {
        return mobileHotel;
    }

    public void setMobileHotel(String mobileHotel) {
        this.mobileHotel = mobileHotel;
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

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCancelPolicy() {
        return cancelPolicy;
    }

    public void setCancelPolicy(String cancelPolicy) {
        this.cancelPolicy = cancelPolicy;
    }

    /**
     * Returns the held list itself, so changes made through it change this order object.
     */
    public List<RatePlanCancelListBean> getRatePlanCancelList() {
        return ratePlanCancelList;
    }

    public void setRatePlanCancelList(List<RatePlanCancelListBean> ratePlanCancelList) {
        this.ratePlanCancelList = ratePlanCancelList;
    }

    /** The same cancel rule as CancelBean. */
    public static class RatePlanCancelListBean extends CancelBean {
    }
}
