/*
 * Carries one cancellation rule as five strings: amount, remaining days, a combined date range,
 * and separate from and end dates; nothing is parsed or checked. Because it is Serializable, it
 * can travel as an Intent extra.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import java.io.Serializable;

/**
 * 取消政策（扣除金额、剩余时间、日期），随意图传递并作为 ratePlanCancelList 提交
 */
public class CancelBean implements Serializable {

    private String amount;
    private String remainDays;
    private String start2EndDate;
    private String fromDate;
    private String endDate;

    /**
     * The nested RatePlanCancelListBean subclasses declare no constructor, so their implicit
     * super() call needs this one; removing it breaks them.
     */
    public CancelBean() {
    }

    /**
     * Leaves fromDate and endDate null.
     */
    public CancelBean(String amount, String remainDays, String start2EndDate) {
        this.amount = amount;
        this.remainDays = remainDays;
        this.start2EndDate = start2EndDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemainDays() {
        return remainDays;
    }

    public void setRemainDays(String remainDays) {
        this.remainDays = remainDays;
    }

    public String getStart2EndDate() {
        return start2EndDate;
    }

    public void setStart2EndDate(String start2EndDate) {
        this.start2EndDate = start2EndDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
