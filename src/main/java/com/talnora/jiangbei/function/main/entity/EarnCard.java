/*
 * Wraps the banner list; each entry's image and link fields are read by HotalBannerAdapter.
 */
package com.talnora.jiangbei.function.main.entity;

import java.util.List;

/**
 * 轮播图（earnCardData 的 content）
 */
public class EarnCard {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * img gets a resize query appended before loading, and linkAddress is sent unchanged as the
     * bannerID extra.
     */
    public static class ListBean {
        private String img;//图片地址
        private String linkAddress;//轮播详情的 id

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }
    }
}
