/*
 * Request body for the banner list call. Gson turns its single location number into JSON, and
 * toString gives a readable form.
 */
package com.talnora.jiangbei.function.sign_in.model;

/**
 * 请求首页轮播图片JavaBean
 */

public class BannerReq {
    private String locationNo; //位置编号

    public BannerReq (String locationNo) {
        this.locationNo = locationNo;
    }

    @Override
    public String toString() {
        return "{" + "locationNo=" + locationNo + "}";
    }
}
