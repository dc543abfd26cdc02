/*
 * Immutable pair of city code and name: both are set only by the constructor, and there are no
 * setters.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

/**
 * 城市（名称与行政区划代码），也以 Gson 存入历史记录
 */
public class CityBean {

    private String code;
    private String name;

    public CityBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
