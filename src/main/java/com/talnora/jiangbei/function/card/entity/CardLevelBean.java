package com.talnora.jiangbei.function.card.entity;

/**
 * Reply of onEarnCardInfo: the card order just created and the amount the cashier charges.
 */
public class CardLevelBean {
    private String orderNo;
    private double actualPaymentAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public double getActualPaymentAmount() {
        return actualPaymentAmount;
    }
}
