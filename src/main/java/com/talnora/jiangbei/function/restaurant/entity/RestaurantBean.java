/*
 * Holds a restaurant's detail: name, product name, address, contact, coordinates, description and
 * reminder texts, a list of image entries and a list of package (SKU) entries. Everything is plain
 * fields with getters and setters. FoodListBean adds orderNum, a client-side quantity whose field
 * initializer sets it to 1, so each entry starts out counting one portion.
 */
package com.talnora.jiangbei.function.restaurant.entity;

import java.util.List;

/**
 * onRestaurantDetailInfo 的 content：餐厅详情、图片和套餐（SKU）
 */
public class RestaurantBean {

    private int foodID;
    private String foodName;
    private String productName;
    private String foodAddress;
    private String contact;
    private double latitude;
    private double longitude;
    private String itemDescribe;
    private String reminder;
    /**
     * exquisiteGallery is a single String, kept apart from the foodImages list; nothing in this
     * class links the two.
     */
    private String exquisiteGallery;
    /**
     * foodImages and foodList stay null until set, and their getters return the stored lists
     * themselves rather than copies.
     */
    private List<FoodImagesBean> foodImages;
    private List<FoodListBean> foodList;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFoodAddress() {
        return foodAddress;
    }

    public void setFoodAddress(String foodAddress) {
        this.foodAddress = foodAddress;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getItemDescribe() {
        return itemDescribe;
    }

    public void setItemDescribe(String itemDescribe) {
        this.itemDescribe = itemDescribe;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getExquisiteGallery() {
        return exquisiteGallery;
    }

    public void setExquisiteGallery(String exquisiteGallery) {
        this.exquisiteGallery = exquisiteGallery;
    }

    public List<FoodImagesBean> getFoodImages() {
        return foodImages;
    }

    public void setFoodImages(List<FoodImagesBean> foodImages) {
        this.foodImages = foodImages;
    }

    public List<FoodListBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<FoodListBean> foodList) {
        this.foodList = foodList;
    }

    public static class FoodImagesBean {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One purchasable package: its id, name, original price and the quantity the user picks.
     */
    public static class FoodListBean {

        private int skuID;
        private String skuName;
        private double skuPriceOriginal;
        /**
         * 下单份数，服务器不下发，从 1 起
         */
        private int orderNum = 1;

        public int getSkuID() {
            return skuID;
        }

        public void setSkuID(int skuID) {
            this.skuID = skuID;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        /**
         * A line total would be skuPriceOriginal times orderNum, e.g. 25.5 * 3 = 76.5; this class
         * does not compute it.
         */
        public double getSkuPriceOriginal() {
            return skuPriceOriginal;
        }

        public void setSkuPriceOriginal(double skuPriceOriginal) {
            this.skuPriceOriginal = skuPriceOriginal;
        }

        /**
         * Returns 1 for a newly constructed entry, because of the field initializer, until
         * setOrderNum changes it.
         */
        public int getOrderNum() {
            return orderNum;
        }

        /**
         * Accepts any int, including 0 or a negative number; no bound is enforced here, so any
         * limit must be kept by the caller.
         */
        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }
}
