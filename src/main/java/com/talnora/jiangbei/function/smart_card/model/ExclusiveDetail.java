/*
 * Holds one coupon of an exclusive card as String fields: goods number and name, instructions,
 * coupon code, validity dates and an image URL. Being Serializable, it can be put whole into an
 * Intent or Bundle, and since every field is a String, nothing extra is needed to serialize it.
 */
package com.talnora.jiangbei.function.smart_card.model;

import java.io.Serializable;

/**
 * One coupon inside an exclusive card. goodsInstructions is HTML.
 */
public class ExclusiveDetail implements Serializable {

    private String goodsNo;
    private String goodsName;
    /**
     * Holds markup rather than plain text, so render it as HTML before display.
     */
    private String goodsInstructions;
    private String coupon;
    /**
     * effectiveDate and expirationDate stay plain strings; nothing here parses or orders them.
     */
    private String effectiveDate;
    private String expirationDate;
    private String goodsImgUrl;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsInstructions() {
        return goodsInstructions;
    }

    public void setGoodsInstructions(String goodsInstructions) {
        this.goodsInstructions = goodsInstructions;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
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

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
