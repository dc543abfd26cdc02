/*
 * Holds one goods entry's number, name, detail image address and instructions text as plain fields
 * with getters and setters. Implementing Serializable lets it be placed in an Intent or Bundle,
 * and since all fields are Strings, nothing else has to be serializable.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;

/**
 * One goods of a member zone; instructions is HTML.
 */
public class MemberSubDetailModel implements Serializable {

    private String goodsNo;
    private String goodsName;
    private String detailImg;
    private String instructions;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
