/*
 * Holds the two string values returned by the Ali payment call, aliParams and paymentOrderNo, with
 * plain setters and getters and no checks; both stay null until set.
 */
package com.talnora.jiangbei.function.cashier.entity;

import java.io.Serializable;

public class AliPaymentResponse implements Serializable {
    private String aliParams;
    private String paymentOrderNo;

    public void setAliParams(String aliParams) {
        this.aliParams = aliParams;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    public String getAliParams() {
        return aliParams;
    }

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }
}
