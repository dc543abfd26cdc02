/*
 * Describes one banner entry as Gson fills it from the banner list reply. Every field, including
 * the start and end times and the in-site jump flag, is a String. Any date comparison or flag test
 * is therefore left to whoever reads the entry. The getters and setters only store and return
 * values, with no checks or conversions.
 */
package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * 首页轮播图单个JavaBean
 *
 */

public class SubSelectionModel extends BaseModel {
    /**
     * Kept as a String rather than a boolean, so the value is stored exactly as the server sends
     * it.
     */
    private String isInsideJump; //是否站内跳转
    public void setIsInsideJump(String isInsideJump) {
        this.isInsideJump = isInsideJump;
    }
    public String getIsInsideJump() {
        return isInsideJump;
    }

    private String advertisementName; //广告名称
    public void setAdvertisementName(String advertisementName) {
        this.advertisementName = advertisementName;
    }
    public String getAdvertisementName() {
        return advertisementName;
    }

    private String advertisementNo; //广告编号
    public void setAdvertisementNo(String advertisementNo) {
        this.advertisementNo = advertisementNo;
    }
    public String getAdvertisementNo() {
        return advertisementNo;
    }

    /**
     * Stored as the raw server text; no date format is enforced or parsed here.
     */
    private String endTime; //到期时间
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    private String jumpId; //跳转ID
    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }
    public String getJumpId() {
        return jumpId;
    }

    private String link; //链接地址
    public void setLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    /**
     * Stored as the server sends it, whether absolute or relative; nothing here builds or checks
     * the address.
     */
    private String picUrl; //图片地址
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    private String startTime; //起始时间
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
