/*
 * Holds one city entry for the pinyin-indexed city picker, pairing a display name with a code.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;

/**
 * 城市列表的一项，来自 assets（hotel.json、restaurant.json、city.json）：{"city":"上海市","code":"310100"}
 */
public class MeiTuanBean extends BaseIndexPinyinBean {

    private String city;
    private String code;

    public MeiTuanBean() {
    }

    public MeiTuanBean(String city, String code) {
        this.city = city;
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returning the name makes the name, not the code, the pinyin source, so it decides the item's
     * index letter and its place in the sort.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
