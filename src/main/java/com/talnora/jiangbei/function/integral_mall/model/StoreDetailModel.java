/*
 * Extends BaseModel with one page of StoreDetailListModel entries and a total page count kept as a
 * string.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

import java.util.ArrayList;

public class StoreDetailModel extends BaseModel {

    private ArrayList<StoreDetailListModel> list;
    private String pages;

    /**
     * Accessor names differ from the fields: bean-style access sees pageData and totalPage, while
     * field-level access sees list and pages.
     */
    public ArrayList<StoreDetailListModel> getPageData() {
        return list;
    }

    public void setPageData(ArrayList<StoreDetailListModel> list) {
        this.list = list;
    }

    public String getTotalPage() {
        return pages;
    }

    public void setTotalPage(String pages) {
        this.pages = pages;
    }
}
