/*
 * Holds one goods detail: name, market and member prices, HTML instructions, the store switch and
 * an image list. Each field has a plain getter and setter that does no checks or conversion. The
 * class and its nested GoodsImg are both Serializable, so the whole detail, images included, can
 * travel in an Intent or Bundle; GoodsImg must stay Serializable, or serializing the list fails.
 */
package com.talnora.jiangbei.function.goods.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Privilege goods detail returned by earnGoodsDetail. Prices are kept as text, as they are only
 * shown.
 */
public class GoodsDetail implements Serializable {

    private String goodsName;//名称
    private String marketPrice;//市场价
    private String price;//会员价
    private String instructions;//说明（HTML）
    private String storeSwitch;//门店展示开关 "1" 显示
    /**
     * Starts as an empty list, so getGoodsImgs() returns a non-null list until setGoodsImgs
     * replaces it, which may pass null.
     */
    private List<GoodsImg> goodsImgs = new ArrayList<>();//商品图片

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getStoreSwitch() {
        return storeSwitch;
    }

    public void setStoreSwitch(String storeSwitch) {
        this.storeSwitch = storeSwitch;
    }

    public List<GoodsImg> getGoodsImgs() {
        return goodsImgs;
    }

    public void setGoodsImgs(List<GoodsImg> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    /**
     * One banner image of the goods.
     */
    public static class GoodsImg implements Serializable {
        private String goodsImg;//图片地址

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }
    }
}
