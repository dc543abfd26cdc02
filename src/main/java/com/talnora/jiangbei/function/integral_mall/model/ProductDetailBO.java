/*
 * Plain holder of a goods detail: nine fields with one getter and setter each and no logic, so
 * numbers and flags stay as the reply gave them.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Goods detail; every value is text. goodsImgs holds ProductImage entries.
 */
public class ProductDetailBO implements Serializable {

    private String goodsNo;
    private String goodsName;
    private String goodsType;
    /**
     * integral, price and sales stay text; parse them before any arithmetic or numeric sort, since
     * as text "100" orders before "20".
     */
    private String integral;
    private String price;
    private String sales;
    /**
     * A flag kept as text; compare with equals, putting the literal first to tolerate null.
     */
    private String storeSwitch;
    private String instructions;
    /**
     * Null until set; the setter keeps the caller's list itself, so later changes to that list
     * show through the getter.
     */
    private ArrayList<ProductImage> goodsImgs;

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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getStoreSwitch() {
        return storeSwitch;
    }

    public void setStoreSwitch(String storeSwitch) {
        this.storeSwitch = storeSwitch;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public ArrayList<ProductImage> getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(ArrayList<ProductImage> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }
}
