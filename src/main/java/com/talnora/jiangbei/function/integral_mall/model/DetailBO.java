/*
 * Groups goods detail values, all strings except goodsImgs, which is a list of DetailContent image
 * entries.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailBO implements Serializable {

    /**
     * Quantities such as integral, price and sales are kept as strings, so they must be parsed
     * before any arithmetic.
     */
    private String integral;//积分
    private String goodsName;//名字
    private String goodsType;//0积分商品，1优惠券商品
    private String goodsNo;//商品编码
    private String price;//现金价格
    private String sales;//已付款
    private String storeSwitch;//门店展示开关
    private ArrayList<DetailContent> goodsImgs;//商品图片组
    private String instructions;//说明
}
