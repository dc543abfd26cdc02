/*
 * Wraps the list of name matches; each ListBean carries a restaurant id and name, and
 * SearchRestaurantAdapter displays only the name. list stays null until set, so check it before
 * use.
 */
package com.talnora.jiangbei.function.restaurant.entity;

import java.util.List;

/**
 * onSearchRestaurantInfo 的 content：名称匹配的餐厅（搜索联想）
 */
public class SearchRestaurantBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int foodID;
        private String foodName;

        public int getFoodID() {
            return foodID;
        }

        public void setFoodID(int foodID) {
            this.foodID = foodID;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }
    }
}
