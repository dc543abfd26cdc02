/*
 * Wraps the life goods list shown by LifeAdapter; the entries are plain string fields with getters
 * and setters.
 */
package com.talnora.jiangbei.function.main.entity;

import java.util.List;

/**
 * 生活（earnLifeData，即商城 goods/list 的 content）
 */
public class EarnLife {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * LifeAdapter loads thumbnail with a resize query, shows price after a yuan sign and integral
     * before 积分, and passes goodsNo and goodsName to GoodsDetailActivity. Price and integral stay
     * Strings, so they are displayed exactly as received, with no number formatting or rounding.
     */
    public static class ListBean {

        private String goodsNo;
        private String goodsName;
        private String thumbnail;//图片地址
        private String price;//价格
        private String integral;//积分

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
