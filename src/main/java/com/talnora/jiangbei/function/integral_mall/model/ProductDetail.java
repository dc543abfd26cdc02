/*
 * Holds one product's details, mostly as strings, plus two lists: goodsImgs of SubProductDetailBo
 * image entries and urls of plain strings. ProductModel carries one of these as its content. Each
 * setter only stores its argument and each getter returns the stored value or reference, with no
 * validation or copying.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetail implements Serializable {

    /**
     * Prices and counts here, like vipPrice and goodsPriceAmount below, are strings; parse them
     * before comparing or adding.
     */
    private String price;//"商品价格"
    private String goodsNo;//"商品编码"
    private String endDate;//"兑换结束时间"
    private String startDate;//"兑换开始时间"
    private String goodsName;//"名称"
    private String instructions;//"说明"
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int kb;//能不能直接购买
    /**
     * Package-private and started as an empty list, so getGoodsImgs returns a non-null list unless
     * setGoodsImgs is given null.
     */
    List<SubProductDetailBo> goodsImgs = new ArrayList<>();//商品图片
    private String storeSwitch;//门店展示开关
    private String vipPrice;//会员价
    /**
     * Package-private like goodsImgs and also started empty; nothing in this class fills it from
     * goodsImgs.
     */
    List<String> urls = new ArrayList<>();
    private String storeNames;//门店名称
    private String goodsNumberCount;//已赠送
    private String goodsPriceAmount;//节约

    public String getStoreSwitch() {
        return storeSwitch;
    }

    public void setStoreSwitch(String storeSwitch) {
        this.storeSwitch = storeSwitch;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show through getUrls.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Returns the live list; adding to it changes this object's state.
     */
    public List<String> getUrls() {
        return urls;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setKb(int kb) {
        this.kb = kb;
    }

    /**
     * Replaces the initial empty list; passing null makes getGoodsImgs return null.
     */
    public void setGoodsImgs(List<SubProductDetailBo> goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getKb() {
        return kb;
    }

    public List<SubProductDetailBo> getGoodsImgs() {
        return goodsImgs;
    }

    public void setStoreNames(String storeNames) {
        this.storeNames = storeNames;
    }

    public void setGoodsNumberCount(String goodsNumberCount) {
        this.goodsNumberCount = goodsNumberCount;
    }

    public void setGoodsPriceAmount(String goodsPriceAmount) {
        this.goodsPriceAmount = goodsPriceAmount;
    }

    public String getStoreNames() {
        return storeNames;
    }

    public String getGoodsNumberCount() {
        return goodsNumberCount;
    }

    public String getGoodsPriceAmount() {
        return goodsPriceAmount;
    }
}
