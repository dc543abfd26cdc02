/*
 * Describes one product image with a path string and a master-flag string, the same two fields
 * DetailContent and SubProductDetailBo hold.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

public class ProductImage implements Serializable {

    private String goodsImg;
    private String isMaster;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }
}
