/*
 * Plain data holder for one upgrade product entry, as delivered in the list that
 * UpgradeLevelModel.onUpgradeLevel passes to its listener. Every field is a String with a matching
 * getter and setter, none of them validated, so a field that was never set reads back as null.
 */
package com.talnora.jiangbei.function.upgrade_level.entity;

public class onUpgradeResponse {

    private String productNo;
    private String productSubNo;
    private String productDescription;
    private String productType;
    /**
     * Prices and counts stay as text exactly as set; a caller doing arithmetic must parse them and
     * handle null or non-numeric values.
     */
    private String sellPrice;
    /**
     * giftDays is a String like the rest, so a number of days must be parsed before it can be
     * compared or added.
     */
    private String giftDays;
    private String timeUnit;
    private String marketPrice;
    private String quantity;

    public void setGiftDays(String giftDays) {
        this.giftDays = giftDays;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductSubNo(String productSubNo) {
        this.productSubNo = productSubNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getGiftDays() {
        return giftDays;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductSubNo() {
        return productSubNo;
    }

    public String getProductType() {
        return productType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getTimeUnit() {
        return timeUnit;
    }
}
