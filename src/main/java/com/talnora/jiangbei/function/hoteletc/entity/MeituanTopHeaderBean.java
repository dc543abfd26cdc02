/*
 * Holds the single line of text for the top of the city picker; it takes no part in index sorting.
 */
package com.talnora.jiangbei.function.hoteletc.entity;

/**
 * 城市选择最顶部的一行文字
 */
public class MeituanTopHeaderBean {

    private String txt;

    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
