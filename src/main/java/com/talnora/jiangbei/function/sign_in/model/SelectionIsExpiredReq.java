/*
 * Request body for the banner expiry check. Gson serializes its public field into a JSON object
 * holding one advertisement number.
 */
package com.talnora.jiangbei.function.sign_in.model;

/**
 * 请求首页轮播图片是否过期
 */

public class SelectionIsExpiredReq {
    public String advertisementNo; //广告编号

    public SelectionIsExpiredReq(String advertisementNo) {
        this.advertisementNo = advertisementNo;
    }

    @Override
    public String toString() {
        return "{" + "advertisementNo=" + advertisementNo + "}";
    }
}
