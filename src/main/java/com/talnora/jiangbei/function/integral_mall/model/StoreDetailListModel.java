/*
 * Plain holder of a store's name, province and address, with one getter and setter each.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;

/**
 * One store of the store search list.
 */
public class StoreDetailListModel implements Serializable {

    private String storeName;
    /**
     * Province and address are separate fields; nothing here combines them.
     */
    private String provinceName;
    private String detailAddress;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
