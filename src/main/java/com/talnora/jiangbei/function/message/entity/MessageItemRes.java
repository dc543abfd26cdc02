/*
 * Holds one message record as plain string fields, exposed through matching getters and setters
 * with no checks or conversion, so any field may be null and callers must parse flags and times
 * themselves.
 */
package com.talnora.jiangbei.function.message.entity;

public class MessageItemRes {

    /**
     * Message id; MessageFragment copies it into Application.midList after each successful list
     * load.
     */
    private String mid;
    /**
     * Read and delete markers are kept as the raw strings received; this class interprets none of
     * their values.
     */
    private String isRead;
    private String delFlag;
    private String customerDelFlag;
    /**
     * Member number and phone travel with each record; the fragment's list request filters by the
     * memberNo read from the cache.
     */
    private String memberNo;
    private String memberPhone;
    private String messageType;
    private String title;
    private String content;
    /**
     * All four time fields are stored as strings in whatever format the server sends; nothing here
     * parses or orders them.
     */
    private String receiveTime;
    private String sendTime;
    private String createTime;
    private String updateTime;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerDelFlag(String customerDelFlag) {
        this.customerDelFlag = customerDelFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomerDelFlag() {
        return customerDelFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }
}
