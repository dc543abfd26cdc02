/*
 * Progress of one group-buy order: the goods, the group price, three long times (start, end,
 * current) and three int counts (groupPeopleNum, participateNum, lastQuota). The class only holds
 * fields with getters and setters. Nothing is derived or checked, so no rule here links the three
 * counts.
 */
package com.talnora.jiangbei.function.order_detail.model.response;

// 查询团购订单进度
public class subGroupOrderscheduleResponse {

    private String avatar;

    /**
     * Comes in the same object as groupStartTime and groupEndTime, so the three can be compared
     * without the device clock. This class fixes no unit.
     */
    private long currentTime;

    private String goodsImg;

    private String goodsName;

    private String goodsNo;

    private long groupEndTime;

    private String groupOrderNo;

    /**
     * A primitive int, so it is 0 when never set, which reads the same as a real zero.
     */
    private int groupPeopleNum;

    /**
     * Price as text, to be parsed before any arithmetic.
     */
    private String groupPrice;

    private long groupStartTime;

    private int lastQuota;

    private int participateNum;

    /**
     * Status as text; no values are checked here, so compare with equals.
     */
    private String status;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGroupEndTime(long groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public void setGroupOrderNo(String groupOrderNo) {
        this.groupOrderNo = groupOrderNo;
    }

    public void setGroupPeopleNum(int groupPeopleNum) {
        this.groupPeopleNum = groupPeopleNum;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setGroupStartTime(long groupStartTime) {
        this.groupStartTime = groupStartTime;
    }

    public void setLastQuota(int lastQuota) {
        this.lastQuota = lastQuota;
    }

    public void setParticipateNum(int participateNum) {
        this.participateNum = participateNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public long getGroupEndTime() {
        return groupEndTime;
    }

    public String getGroupOrderNo() {
        return groupOrderNo;
    }

    public int getGroupPeopleNum() {
        return groupPeopleNum;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public long getGroupStartTime() {
        return groupStartTime;
    }

    public int getLastQuota() {
        return lastQuota;
    }

    public int getParticipateNum() {
        return participateNum;
    }

    public String getStatus() {
        return status;
    }
}
