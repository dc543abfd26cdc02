/*
 * Holds the home page's three recommendation sections (hotels, food and goods), each a title plus
 * a list. The hotel and food row types add no fields; they subclass the hotel list's and
 * restaurant list's row types, so the home page reuses those lists' adapters. Goods rows have
 * their own shape, which HomeFabAdapter reads.
 */
package com.talnora.jiangbei.function.main.entity;

import java.util.List;

/**
 * 首页推荐（earnHomeInfo 的 content）
 */
public class HomeBean {

    private String hotelTitle;
    private String foodTitle;
    private String goodsTitle;
    /**
     * In Java generics a List<HomeBean.HotelListBean> is not a List<NavhotelBean.HotelListBean>.
     * That is why NavHotelAdapter's protected constructor takes a wildcard list, so that
     * HomeHotelAdapter can pass this one to it.
     */
    private List<HotelListBean> hotelList;
    private List<FoodListBean> foodList;
    private List<GoodsListBean> goodsList;

    public String getHotelTitle() {
        return hotelTitle;
    }

    public void setHotelTitle(String hotelTitle) {
        this.hotelTitle = hotelTitle;
    }

    public String getFoodTitle() {
        return foodTitle;
    }

    public void setFoodTitle(String foodTitle) {
        this.foodTitle = foodTitle;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public List<HotelListBean> getHotelList() {
        return hotelList;
    }

    public void setHotelList(List<HotelListBean> hotelList) {
        this.hotelList = hotelList;
    }

    public List<FoodListBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<FoodListBean> foodList) {
        this.foodList = foodList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /** A hotel row: the same row as the hotel list's. */
    public static class HotelListBean extends NavhotelBean.HotelListBean {
    }

    /** A food row: the same row as the restaurant list's. */
    public static class FoodListBean extends NavRestaurantBean.FoodListBean {
    }

    /**
     * HomeFabAdapter shows price after a yuan sign and marketPrice inside the non-member text,
     * loads goodsImg with a resize query, and passes goodsNo and goodsName to GoodsDetailActivity.
     */
    public static class GoodsListBean {

        private String goodsNo;
        private String goodsName;
        private String goodsImg;//图片地址
        private String price;//会员价
        private String marketPrice;//非会员价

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

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }
    }
}
