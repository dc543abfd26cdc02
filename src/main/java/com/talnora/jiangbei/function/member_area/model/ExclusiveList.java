/*
 * Holds one card's order number, name, card image address and logo list as plain fields. Being
 * Serializable lets it travel inside an Intent extra. Serialization succeeds only if the List
 * object stored in goodsLogos is itself serializable, as ArrayList is.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;
import java.util.List;

/**
 * One exclusive card of the card wallet; travels as the "detail" extra.
 */
public class ExclusiveList implements Serializable {

    private String orderNo;
    private String groupGoodsName;
    private String cardImgUrl;
    private List<String> goodsLogos;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGroupGoodsName() {
        return groupGoodsName;
    }

    public void setGroupGoodsName(String groupGoodsName) {
        this.groupGoodsName = groupGoodsName;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public List<String> getGoodsLogos() {
        return goodsLogos;
    }

    public void setGoodsLogos(List<String> goodsLogos) {
        this.goodsLogos = goodsLogos;
    }
}
