/*
 * Holds one city's hotel list as plain data: an outer holder wraps a list of ListBean rows, each
 * with an id, name, address, image and a price kept as text. It shares its simple name with the
 * HotelBean in the hoteletc entity package but is a separate class, so the import decides which
 * one a caller gets.
 */
package com.talnora.jiangbei.function.hotel.entity;

import java.util.List;

/**
 * earnHotel 的 content：一个城市（cityType）的酒店
 */
public class HotelBean {

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int hotelID;
        private String hotelName;
        private String hotelAddress;
        private String hotelImage;
        /**
         * Kept as text, so it must be parsed before any arithmetic or comparison.
         */
        private String price;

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

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public void setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
