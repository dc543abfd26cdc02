/*
 * Holds the content of a banner detail reply: a title, a details field of HTML, and a list of
 * linked goods. Each goods entry's goodType says which kind of item it is, and that kind decides
 * what its activityID identifies.
 */
package com.talnora.jiangbei.function.banner.entity;

import java.util.List;

/**
 * 轮播图详情（onBannerDetailInfo 的 content）
 */
public class BannerDetail {

    private String title;
    private String details;//HTML
    /**
     * Not initialized here, so it stays null until it is set or filled from the reply. Check for
     * null before iterating.
     */
    private List<GoodsListBean> goodsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested, so an entry can be created without an enclosing BannerDetail.
     */
    public static class GoodsListBean {

        /**
         * An int, so an entry whose type was never set reads 0, which matches none of the three
         * codes.
         */
        private int goodType;//1 酒店  2 餐饮  3 商城
        private String activityID;//hotelID / foodID / goodsNo
        private String goodName;
        private String goodPackage;//套餐
        private String goodSupplement;//补充说明
        private String goodImgUrl;//图片地址
        /**
         * Both prices are kept as Strings, so any comparison or arithmetic needs parsing first.
         */
        private String goodPrice;//会员价
        private String goodMarketPrice;//非会员价

        public int getGoodType() {
            return goodType;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        /**
         * Read goodType before using this value, since the same field holds a different kind of
         * identifier for each type.
         */
        public String getActivityID() {
            return activityID;
        }

        public void setActivityID(String activityID) {
            this.activityID = activityID;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodPackage() {
            return goodPackage;
        }

        public void setGoodPackage(String goodPackage) {
            this.goodPackage = goodPackage;
        }

        public String getGoodSupplement() {
            return goodSupplement;
        }

        public void setGoodSupplement(String goodSupplement) {
            this.goodSupplement = goodSupplement;
        }

        public String getGoodImgUrl() {
            return goodImgUrl;
        }

        public void setGoodImgUrl(String goodImgUrl) {
            this.goodImgUrl = goodImgUrl;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getGoodMarketPrice() {
            return goodMarketPrice;
        }

        public void setGoodMarketPrice(String goodMarketPrice) {
            this.goodMarketPrice = goodMarketPrice;
        }
    }
}
