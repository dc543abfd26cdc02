/*
 * Wraps the hotel list; its row type is the base that NavHotelAdapter binds and that the home
 * page's hotel rows extend.
 */
package com.talnora.jiangbei.function.main.entity;

import java.util.List;

/**
 * 酒店列表（earnHotelInfo 的 content）
 */
public class NavhotelBean {

    private List<HotelListBean> hotelList;

    public List<HotelListBean> getHotelList() {
        return hotelList;
    }

    public void setHotelList(List<HotelListBean> hotelList) {
        this.hotelList = hotelList;
    }

    /**
     * NavHotelAdapter reads every field. hotelID goes into the hotelID extra, and distance shows
     * blank when null and otherwise as received, e.g. "1.2km". price and marketPrice stay Strings,
     * so "299" appears as "非会员299元" with no formatting. Fields added here also reach
     * HomeBean.HotelListBean through inheritance.
     */
    public static class HotelListBean {

        private int hotelID;
        private String hotelName;
        private String hotelImage;//图片地址
        private String hotelAddress;
        private String distance;//距离，如 "1.2km"
        private String price;//会员价
        private String marketPrice;//非会员价

        public int getHotelID() {
            return hotelID;
        }

        public void setHotelID(int hotelID) {
            this.hotelID = hotelID;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public void setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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
