/*
 * Serializable detail record for one member special-area item. Gson fills it from the content
 * field of MemberDetailsModel, and it is then passed to DetailIView.onChangeList. Values that look
 * numeric, such as integral, price, sales and the purchase limit, are all kept as Strings. Callers
 * must parse them before doing any arithmetic or comparison.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberDetailsBO  implements Serializable{

    private String detailImg;
    private String integral;
    /**
     * A String like the other quantities, so "10" and "9" compare as text unless they are parsed
     * first.
     */
    private String limitPurchaseQuantity;
    private String price;
    private String sales;
    private String specialAreaName;
    private String specialAreaNo;
    /**
     * Sub-goods entries of the detail. Gson leaves this null when the response has no such field,
     * so check it before iterating.
     */
    private ArrayList<MemberSubDetailModel> subGoodsList;

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLimitPurchaseQuantity() {
        return limitPurchaseQuantity;
    }

    public void setLimitPurchaseQuantity(String limitPurchaseQuantity) {
        this.limitPurchaseQuantity = limitPurchaseQuantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSpecialAreaName() {
        return specialAreaName;
    }

    public void setSpecialAreaName(String specialAreaName) {
        this.specialAreaName = specialAreaName;
    }

    public String getSpecialAreaNo() {
        return specialAreaNo;
    }

    public void setSpecialAreaNo(String specialAreaNo) {
        this.specialAreaNo = specialAreaNo;
    }

    public ArrayList<MemberSubDetailModel> getSubGoodsList() {
        return subGoodsList;
    }

    public void setSubGoodsList(ArrayList<MemberSubDetailModel> subGoodsList) {
        this.subGoodsList = subGoodsList;
    }


}
