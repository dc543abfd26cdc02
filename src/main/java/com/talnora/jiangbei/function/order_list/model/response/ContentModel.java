/*
 * Holds one page of orders plus the page count and total count, filled from the "content" object
 * of the list reply.
 */
package com.talnora.jiangbei.function.order_list.model.response;

import java.util.ArrayList;
import java.util.List;

public class ContentModel {
    /**
     * Starts empty so getList is non-null until setList replaces it, possibly with null.
     */
    private List<OrderModel> list = new ArrayList<>();
    private int pages;
    private int total;

    public void setList(List<OrderModel> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderModel> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
