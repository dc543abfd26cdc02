/*
 * Plain bean of seventeen String fields with one getter and setter each and no logic, so values
 * pass through unchanged, null included. It does not implement Serializable, so it cannot go into
 * an Intent extra as a whole; its String values can.
 */
package com.talnora.jiangbei.function.login.entity;

/**
 * 登录返回的会员资料（login / loginWithOAuthOfWX / bindWXWithTel / wxBindTel / fixBindTel 的 content）。
 * 每个字段都以同名的键写入 CacheUtils，所以都是 String。
 */
public class LoginResponse {

    private String city;
    private String country;
    /**
     * As text, "80" compares below "9", so parse before ranking or thresholds.
     */
    private String creditScore;//数字文本，如 "80"
    private String dateOfBirth;
    /**
     * Compare with equals, literal first, so a null gender does not throw.
     */
    private String gender;//"0" 保密 "1" 男 "2" 女
    /**
     * Image address as text; loading it is left to the caller.
     */
    private String headImgUrl;
    /**
     * Parse before arithmetic; Integer.parseInt throws on null.
     */
    private String integralValue;//数字文本
    /**
     * Kept as text with no fixed values in this class; compare with equals.
     */
    private String isNewly;
    /**
     * The level code, its name and its icon come as separate fields; setting one leaves the others
     * untouched.
     */
    private String memberLevel;//"1" 普通用户
    private String memberLevelName;
    private String memberNo;
    /**
     * Date text whose format is not fixed here, so parse it with the reply's format before
     * comparing dates.
     */
    private String membershipExpireDate;
    private String nickname;
    private String openid;
    /**
     * Plain text; no format check happens on set.
     */
    private String phone;
    private String province;
    private String memberLevelIcon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public String getIsNewly() {
        return isNewly;
    }

    public void setIsNewly(String isNewly) {
        this.isNewly = isNewly;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelName() {
        return memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMembershipExpireDate() {
        return membershipExpireDate;
    }

    public void setMembershipExpireDate(String membershipExpireDate) {
        this.membershipExpireDate = membershipExpireDate;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMemberLevelIcon() {
        return memberLevelIcon;
    }

    public void setMemberLevelIcon(String memberLevelIcon) {
        this.memberLevelIcon = memberLevelIcon;
    }
}
