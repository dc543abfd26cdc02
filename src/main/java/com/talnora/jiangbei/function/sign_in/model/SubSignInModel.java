/*
 * Holds the sign-in record nested inside SignInResponse: member number, consecutive day count and
 * latest sign-in date. It does not extend BaseModel, so it carries no code or description of its
 * own.
 */
package com.talnora.jiangbei.function.sign_in.model;

/**
 * 签到Model中Content
 *
 */

public class SubSignInModel{
    /**
     * A long rather than a formatted date; if the JSON lacks it, it keeps the default 0.
     */
    private long recentCheckInDate; //最近签到日期
    private int continuousCheckInDays; //连续签到天数
    private String memberNo;

    public void setRecentCheckInDate(long recentCheckInDate) {
        this.recentCheckInDate = recentCheckInDate;
    }
    public long getRecentCheckInDate() {
        return recentCheckInDate;
    }

    public void setContinuousCheckInDays(int continuousCheckInDays) {
        this.continuousCheckInDays = continuousCheckInDays;
    }
    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getContinuousCheckInDays() {
        return continuousCheckInDays;
    }
    public String getMemberNo() {
        return memberNo;
    }
}
