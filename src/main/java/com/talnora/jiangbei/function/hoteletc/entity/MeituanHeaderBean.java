/*
 * Represents one fixed header section of the city picker, with its own city list, sticky title and
 * index-bar letter. It opts out of pinyin, so the index helper leaves the letter set here
 * untouched and the sort comparator treats it as equal to every item.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 城市选择的头部（当前位置、最近访问、热门城市），每个头部是一格城市
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {

    private List<CityBean> cityList;
    private String suspensionTag;

    public MeituanHeaderBean(List<CityBean> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        // The letter is set by hand because fillInexTag skips beans that do not need pinyin.
        setBaseIndexTag(indexBarTag);
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public MeituanHeaderBean setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
        return this;
    }

    @Override
    public String getTarget() {
        // Never read for conversion, since isNeedToPinyin is false.
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        // The sticky title is kept apart from the index letter, unlike the base class, which
        // reuses the letter as title.
        return suspensionTag;
    }
}
