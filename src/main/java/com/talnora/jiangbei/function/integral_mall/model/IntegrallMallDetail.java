/*
 * Plain holder of six String fields with one getter and setter each; numbers arrive as text and
 * are never parsed here.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * One goods item of the mall grid. goodsType "1" is a coupon goods, anything else a physical one.
 */
public class IntegrallMallDetail implements Serializable {

    private String goodsNo;
    private String goodsName;
    /**
     * Compare with "1".equals(goodsType) so a null value counts as physical instead of throwing.
     */
    private String goodsType;
    private String thumbnail;
    /**
     * integral and price stay text; sums or comparisons must parse them, and parsing null throws.
     * As text, "80" sorts before "9".
     */
    private String integral;
    private String price;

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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
