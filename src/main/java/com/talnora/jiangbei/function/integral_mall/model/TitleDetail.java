/*
 * Holds one goods category label, a display name and a short code, both strings;
 * TitleIntegralModel carries a list of these as content.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

public class TitleDetail implements Serializable {

    private String goodsTypeName;//名字 如：推荐
    private String goodsTypeNo;//编号 如：dzsw

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsTypeNo() {
        return goodsTypeNo;
    }

    public void setGoodsTypeNo(String goodsTypeNo) {
        this.goodsTypeNo = goodsTypeNo;
    }
}
