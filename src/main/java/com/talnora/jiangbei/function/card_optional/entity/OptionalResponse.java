/*
 * Plain holder for a member's profile plus one product and that product's interests. Its fields
 * split into member data (creditScore, integralValue, level, expiry, contact), product data (icon,
 * level, openState, name, number) and a flat list of OptionalSubResponse items. Unlike
 * OptionalInterestsResponse it has no category grouping, and each item records its category only
 * as interestsTypeNo. All values are strings, so numeric-looking ones such as creditScore and
 * integralValue must be parsed by callers.
 */
package com.talnora.jiangbei.function.card_optional.entity;

import java.util.ArrayList;
import java.util.List;

public class OptionalResponse {
    /**
     * Member fields start here. None are validated, and any of them is null if never set.
     */
    private String creditScore;
    private String gender;
    private String headImgUrl;
    private String integralValue;
    private String memberLevel;
    private String memberLevelName;
    private String memberNo;
    private String membershipExpireDate;
    private String nickname;
    private String openid;
    private String phone;

    /**
     * Product fields. openState and level are plain strings, so any comparison against them must
     * match the stored text exactly.
     */
    private String icon;
    private String level;
    private String openState;
    private String productName;
    private String productNo;

    /**
     * Empty by default, so getInterestsInfos is non-null until setInterestsInfos passes null. The
     * setter stores the given list itself, not a copy.
     */
    private List<OptionalSubResponse> interestsInfos = new ArrayList<>();

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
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

    public String getCreditScore() {
        return creditScore;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getIcon() {
        return icon;
    }

    public String getLevel() {
        return level;
    }

    public String getOpenState() {
        return openState;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setInterestsInfos(List<OptionalSubResponse> interestsInfos) {
        this.interestsInfos = interestsInfos;
    }

    public List<OptionalSubResponse> getInterestsInfos() {
        return interestsInfos;
    }
}
