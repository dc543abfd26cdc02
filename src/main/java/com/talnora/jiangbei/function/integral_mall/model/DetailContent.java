/*
 * Describes one goods image as two strings, a path and a master flag; DetailBO holds a list of
 * these.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

public class DetailContent implements Serializable {

    private String goodsImg;//商品图片路径
    /**
     * Held as a String rather than a number or boolean, so any value, including null, passes
     * through unchecked.
     */
    private String isMaster;// 0否，1取第一张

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
