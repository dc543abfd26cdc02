/*
 * Plain data for one hotel's detail: an id, a name, a description string and a list of image beans
 * that each carry only a path; nothing is computed, and every getter returns the stored field as
 * is.
 */
package com.talnora.jiangbei.function.hotel.entity;

import java.util.List;

/**
 * earnHotelDetail 的 content：酒店名称、介绍（HTML）和图片
 */
public class HotelDetailBean {

    /**
     * Reads 0 when never set, while the strings and the image list read null.
     */
    private int hotelID;
    private String name;
    private String description;
    private List<ImagesBean> images;

    public int getHotelID() {
        return hotelID;
    }

    public void setHotelID(int hotelID) {
        this.hotelID = hotelID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Holds a single path, so each image is one element of the images list.
     */
    public static class ImagesBean {

        private String imgPath;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
