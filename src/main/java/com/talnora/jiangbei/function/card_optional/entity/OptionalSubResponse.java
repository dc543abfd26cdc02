/*
 * Plain holder for one interest item attached to a product: name, number, SKU, icon URL,
 * description, characteristic, member level and the number of its category. It has the same fields
 * as SubItemResponse except checked, so it carries no selection state. Grouping by category, where
 * needed, has to be done by comparing interestsTypeNo values.
 */
package com.talnora.jiangbei.function.card_optional.entity;

public class OptionalSubResponse {
    private String description;
    private String interestsCharacteristic;
    private String interestsIconUrl;
    private String interestsName;
    private String interestsNo;
    private String interestsSku;
    /**
     * Items are tied to a category only through this string; no reference to a group object is
     * kept.
     */
    private String interestsTypeNo;
    private String memberLevel;

    public void setInterestsCharacteristic(String interestsCharacteristic) {
        this.interestsCharacteristic = interestsCharacteristic;
    }

    public void setInterestsSku(String interestsSku) {
        this.interestsSku = interestsSku;
    }

    public void setInterestsTypeNo(String interestsTypeNo) {
        this.interestsTypeNo = interestsTypeNo;
    }

    public String getInterestsCharacteristic() {
        return interestsCharacteristic;
    }

    public String getInterestsSku() {
        return interestsSku;
    }

    public String getInterestsTypeNo() {
        return interestsTypeNo;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getDescription() {
        return description;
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

    public String getMemberLevel() {
        return memberLevel;
    }
}
