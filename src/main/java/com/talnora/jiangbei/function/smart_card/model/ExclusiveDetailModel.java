/*
 * Gson-mapped holder for one exclusive card's detail, which the detail presenter reads from the
 * response content and hands unchanged to the view. Each getter returns the stored value and each
 * setter replaces it, with no checks or copies, so any field missing from the JSON stays null.
 */
package com.talnora.jiangbei.function.smart_card.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExclusiveDetailModel implements Serializable {
    private String cardDetailImg;
    private String cardImgUrl;
    /**
     * Times are kept as the strings the server sends; nothing here parses or compares them.
     */
    private String createTime;
    private String groupGoodsName;
    private String groupGoodsNo;
    private String memberNo;
    private String orderNo;
    private String updateTime;
    /**
     * The card's coupon entries; setCouponInfos stores the caller's list object itself, so later
     * changes to that list show through getCouponInfos as well.
     */
    private ArrayList<ExclusiveDetail> couponInfos;
    public String getCardDetailImg() {
        return cardDetailImg;
    }
    public void setCardDetailImg(String cardDetailImg) {
        this.cardDetailImg = cardDetailImg;
    }
    public String getCardImgUrl() {
        return cardImgUrl;
    }
    public ArrayList<ExclusiveDetail> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(ArrayList<ExclusiveDetail> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getGroupGoodsName() {
        return groupGoodsName;
    }
    public void setGroupGoodsName(String groupGoodsName) {
        this.groupGoodsName = groupGoodsName;
    }
    public String getGroupGoodsNo() {
        return groupGoodsNo;
    }
    public void setGroupGoodsNo(String groupGoodsNo) {
        this.groupGoodsNo = groupGoodsNo;
    }
    public String getMemberNo() {
        return memberNo;
    }
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
