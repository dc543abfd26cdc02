/*
 * Holds one zone's number, name, price, image, logo list and purchase flag as plain fields with
 * getters and setters. It has no logic, so every value is whatever the sender set, and unset
 * fields stay null.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;
import java.util.List;

/**
 * One member zone of the list; travels as the "subModel" extra. memberBuyFlag "-1" means not bought.
 */
public class MemberSubModel implements Serializable {

    private String specialAreaNo;
    private String specialAreaName;
    private String price;
    private String img;
    /**
     * Serializing this object also serializes the list. The List implementation stored here must
     * itself be Serializable, or writing the extra fails; null is allowed.
     */
    private List<String> logos;
    private String memberBuyFlag;

    public String getSpecialAreaNo() {
        return specialAreaNo;
    }

    public void setSpecialAreaNo(String specialAreaNo) {
        this.specialAreaNo = specialAreaNo;
    }

    public String getSpecialAreaName() {
        return specialAreaName;
    }

    public void setSpecialAreaName(String specialAreaName) {
        this.specialAreaName = specialAreaName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getLogos() {
        return logos;
    }

    public void setLogos(List<String> logos) {
        this.logos = logos;
    }

    public String getMemberBuyFlag() {
        return memberBuyFlag;
    }

    public void setMemberBuyFlag(String memberBuyFlag) {
        this.memberBuyFlag = memberBuyFlag;
    }
}
