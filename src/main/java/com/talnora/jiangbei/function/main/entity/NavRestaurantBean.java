/*
 * Holds a list of food entries, each carrying an id, address, image, name, position and two
 * prices. NavRestaurantAdapter reads these entries to fill its rows and passes foodID on to
 * RestaurantActivity. The class has only fields and accessors, with no checks.
 */
package com.talnora.jiangbei.function.main.entity;

import java.util.List;

public class NavRestaurantBean {

    /**
     * Read and written through getFoodList and setFoodList, so the field name and the accessor
     * name differ. It stays null until set.
     */
    private List<FoodListBean> content;

    public List<FoodListBean> getFoodList() {
        return content;
    }

    public void setFoodList(List<FoodListBean> content) {
        this.content = content;
    }


    public static class FoodListBean {

        private int foodID;
        private String foodAddress;
        private String foodImage;
        private String foodName;
        /**
         * Distance, longitude and latitude are primitives that default to 0.0, so an unset value
         * cannot be told apart from a real 0.
         */
        private double distance;
        private double longitude;
        private double latitude;
        /**
         * NavRestaurantAdapter shows foodPriceOriginal with a ￥ prefix and foodPrice inside the
         * second price label.
         */
        private double foodPrice;
        private double foodPriceOriginal;
        private String productName;

        public double getFoodPriceOriginal() {
            return foodPriceOriginal;
        }

        public void setFoodPriceOriginal(double foodPriceOriginal) {
            this.foodPriceOriginal = foodPriceOriginal;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getFoodID() {
            return foodID;
        }

        public void setFoodID(int foodID) {
            this.foodID = foodID;
        }

        public String getFoodAddress() {
            return foodAddress;
        }

        public void setFoodAddress(String foodAddress) {
            this.foodAddress = foodAddress;
        }

        public String getFoodImage() {
            return foodImage;
        }

        public void setFoodImage(String foodImage) {
            this.foodImage = foodImage;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getFoodPrice() {
            return foodPrice;
        }

        public void setFoodPrice(double foodPrice) {
            this.foodPrice = foodPrice;
        }

    }
}
