/*
 * Holds the member's number, level code, level name and membership expiry as received, all as
 * Strings with plain getters and setters. Nothing here parses the expiry text or maps the level
 * code. Callers must compare the level with equals and parse the date themselves, in the pattern
 * its field comment gives.
 */
package com.talnora.jiangbei.function.main.entity;

/**
 * 会员信息（findUserInfo 的 content）
 */
public class FindUserInfoResponse {

    private String memberNo;
    private String memberLevel;//"1" 普通用户
    private String memberLevelName;
    private String membershipExpireDate;//"yyyy-MM-dd HH:mm:ss"

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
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

    public String getMembershipExpireDate() {
        return membershipExpireDate;
    }

    public void setMembershipExpireDate(String membershipExpireDate) {
        this.membershipExpireDate = membershipExpireDate;
    }
}
