/*
 * Describes one product image as a master flag and an image path, both strings; ProductDetail
 * keeps a list of these in goodsImgs.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

public class SubProductDetailBo implements Serializable {
    private String isMaster;
    private String goodsImg;

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public String getGoodsImg() {
        return goodsImg;
    }
}
