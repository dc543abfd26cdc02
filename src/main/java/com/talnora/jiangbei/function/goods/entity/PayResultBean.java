package com.talnora.jiangbei.function.goods.entity;

import java.io.Serializable;

/**
 * Status of one payment order returned by onPayResultInfo: "0" 未支付, "1" 支付成功, "2" 支付失败,
 * "3" 转入退款, "4" 已撤销, "5" 用户支付中, "8" 已回调, "9" 已关闭.
 */
public class PayResultBean implements Serializable {

    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
