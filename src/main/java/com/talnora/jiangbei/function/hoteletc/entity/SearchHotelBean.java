/*
 * Wraps a list of matching hotels, each reduced to its numeric ID and its name.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import java.util.List;

/**
 * onSearchHotelInfo 的 content：名称匹配的酒店
 */
public class SearchHotelBean {

    /**
     * Null until set; readers of getList should expect that as well as an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One match, pairing the numeric hotel ID with the name to display.
     */
    public static class ListBean {

        private int hotelID;
        private String hotelName;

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
    }
}
