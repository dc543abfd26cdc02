/*
 * Carries the prepay values from the payment reply to the WeChat request as plain strings. Each
 * setter stores its argument and each getter returns it unchanged, with no parsing, checks or
 * defaults, so a value never set stays null. Because the class is Serializable and holds only
 * strings, the whole object can be put into an Intent or Bundle.
 */
package com.talnora.jiangbei.function.cashier.entity;

import java.io.Serializable;

/**
 * WeChat prepay parameters returned by onWXPayment, copied one to one into a PayReq, plus the
 * payment order number that the later sync call sends back.
 */
public class WXPaymentResponse implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String wxpackage;
    private String sign;
    /**
     * The only value not copied into the payment request; it stays on this object so the follow-up
     * call after payment can read it from here.
     */
    private String paymentOrderNo;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public String getSign() {
        return sign;
    }

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }
}
