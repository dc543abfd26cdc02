/*
 * Plain holder of a member's selected-interest data: profile fields such as nickname, phone and
 * membership expiry, product fields, and a two-level tree of interest categories. Each
 * GroupItemResponse in interestsTypeInfos carries its own list of SubItemResponse entries, and
 * each entry's checked field marks selection. Readers therefore walk this list, then each group's
 * getInterestsInfos. Every scalar is kept as a String, including the count in interestsQuantity,
 * so callers parse numbers themselves.
 */
package com.talnora.jiangbei.function.card_optional.entity;

import java.util.ArrayList;
import java.util.List;

public class OptionalInterestsResponse {
    private String interestsQuantity;//已选权益数量
    private String cardLevel;//已开通权益等级
    private String productInterests;//已选权益详情
    //list 保存:一级分类具体属性,二级分类1,二级分类2,二级分类n(、分隔),是否被选中
    private List<GroupItemResponse> interestsTypeInfos = new ArrayList<>();
    /**
     * Profile and product fields from here down are independent strings with no checks; their
     * setters accept null or empty values as given.
     */
    private String headImgUrl;
    private String memberLevel;
    private String memberNo;
    private String membershipExpireDate;
    private String nickname;
    private String openid;
    private String phone;
    private String productName;
    private String productNo;

    public void setCardLevel(String cardLevel) {
        this.cardLevel = cardLevel;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public void setProductInterests(String productInterests) {
        this.productInterests = productInterests;
    }

    public String getProductInterests() {
        return productInterests;
    }

    public void setInterestsTypeInfos(List<GroupItemResponse> interestsTypeInfos) {
        this.interestsTypeInfos = interestsTypeInfos;
    }

    public List<GroupItemResponse> getInterestsTypeInfos() {
        return interestsTypeInfos;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setInterestsQuantity(String interestsQuantity) {
        this.interestsQuantity = interestsQuantity;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMembershipExpireDate(String membershipExpireDate) {
        this.membershipExpireDate = membershipExpireDate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getInterestsQuantity() {
        return interestsQuantity;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getMembershipExpireDate() {
        return membershipExpireDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }
}
