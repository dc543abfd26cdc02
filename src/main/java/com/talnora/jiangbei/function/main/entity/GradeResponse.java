/*
 * A plain holder for a product's grade data, with a getter and setter for each field and no logic.
 * Every value except the max-level flag is kept as a String.
 */
package com.talnora.jiangbei.function.main.entity;

public class GradeResponse {

    private String productName;
    private String productNo;
    private String sort;
    private String type;
    private String icon;
    /**
     * The setter is setMaxLevel and the getter is isMaxLevel, so a bean-style mapper sees this
     * property as maxLevel rather than isMaxLevel.
     */
    private boolean isMaxLevel;
    /**
     * Level and sort are Strings, so ordering them numerically needs parsing first. For example,
     * "10" sorts before "9" when compared as text.
     */
    private String level;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaxLevel(boolean maxLevel) {
        isMaxLevel = maxLevel;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isMaxLevel() {
        return isMaxLevel;
    }

    public String getLevel() {
        return level;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }
}
