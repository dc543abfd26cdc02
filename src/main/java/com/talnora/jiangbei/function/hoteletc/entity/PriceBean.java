/*
 * Holds a single total price as a double, 0.0 until set.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

/**
 * onEarnPrice 的 content：所选房间数与入住晚数的总价
 */
public class PriceBean {

    private double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
