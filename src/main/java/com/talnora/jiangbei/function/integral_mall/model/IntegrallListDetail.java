/*
 * Plain holder of four String fields with one getter and setter each; nothing is parsed or
 * checked.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * One points history row. changeType "INCREASE" is a gain, anything else a spend.
 */
public class IntegrallListDetail implements Serializable {

    private String remark;
    private String createTime;
    /**
     * Test with "INCREASE".equals(changeType): it gives false for null, and a null field then
     * reads as a spend.
     */
    private String changeType;
    /**
     * Text; any arithmetic on it needs parsing first.
     */
    private String changeValue;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeValue() {
        return changeValue;
    }

    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;
    }
}
