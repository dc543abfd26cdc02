/*
 * Holds one card-wallet coupon as String fields: name, coupon code, pass, logo, start and end
 * dates, and instructions. Being Serializable, it can be written whole into an Intent or Bundle,
 * and since every field is a String, serialization needs no extra handling.
 */
package com.talnora.jiangbei.function.smart_card.model;

import java.io.Serializable;

/**
 * One coupon of the card wallet; travels as the "detail" extra. goodsInstructions is HTML.
 */
public class CardCouponsDetail implements Serializable {

    private String goodsName;
    private String coupon;
    private String couponPass;
    private String brandLogo;
    /**
     * effectiveDate and expirationDate are kept as plain strings; nothing here parses or compares
     * them, so any expiry check must parse them first.
     */
    private String effectiveDate;
    private String expirationDate;
    /**
     * Holds markup rather than plain text, so it must be rendered as HTML before it is shown.
     */
    private String goodsInstructions;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponPass() {
        return couponPass;
    }

    public void setCouponPass(String couponPass) {
        this.couponPass = couponPass;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getGoodsInstructions() {
        return goodsInstructions;
    }

    public void setGoodsInstructions(String goodsInstructions) {
        this.goodsInstructions = goodsInstructions;
    }
}
