/*
 * Plain holder for one second-level interest inside a GroupItemResponse. It carries the same item
 * fields as OptionalSubResponse plus a checked flag. Every field is a String, and the class does
 * no validation.
 */
package com.talnora.jiangbei.function.card_optional.entity;

public class SubItemResponse {
    //一级分类的下面子属性
    private String interestsTypeNo;//二级分类编号
    /**
     * Selection state is text rather than a boolean, so callers must compare against the exact
     * strings used for checked and unchecked. A null value means it was never set.
     */
    private String checked;//是否选中
    private String description;
    private String interestsCharacteristic;
    private String interestsIconUrl;
    private String interestsName;
    private String interestsNo;
    /**
     * SKU, member level and the other descriptive fields are stored as given with no checks.
     * Nothing here ties memberLevel to the level on any enclosing response.
     */
    private String interestsSku;
    private String memberLevel;

    public void setInterestsTypeNo(String interestsTypeNo) {
        this.interestsTypeNo = interestsTypeNo;
    }

    public String getInterestsTypeNo() {
        return interestsTypeNo;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInterestsCharacteristic(String interestsCharacteristic) {
        this.interestsCharacteristic = interestsCharacteristic;
    }

    public void setInterestsIconUrl(String interestsIconUrl) {
        this.interestsIconUrl = interestsIconUrl;
    }

    public void setInterestsName(String interestsName) {
        this.interestsName = interestsName;
    }

    public void setInterestsNo(String interestsNo) {
        this.interestsNo = interestsNo;
    }

    public void setInterestsSku(String interestsSku) {
        this.interestsSku = interestsSku;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getChecked() {
        return checked;
    }

    public String getDescription() {
        return description;
    }

    public String getInterestsCharacteristic() {
        return interestsCharacteristic;
    }

    public String getInterestsIconUrl() {
        return interestsIconUrl;
    }

    public String getInterestsName() {
        return interestsName;
    }

    public String getInterestsNo() {
        return interestsNo;
    }

    public String getInterestsSku() {
        return interestsSku;
    }

    public String getMemberLevel() {
        return memberLevel;
    }
}
