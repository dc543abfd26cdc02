/*
 * Wraps one page of a message list: pages and total arrive as strings, and list holds that page's
 * items; MessageFragment parses pages with Integer.valueOf, so it must be numeric there.
 */
package com.talnora.jiangbei.function.message.entity;

import java.util.List;

public class MessageRes {

    private String pages;
    private String total;
    private List<MessageItemRes> list;

    public void setList(List<MessageItemRes> list) {
        this.list = list;
    }

    public List<MessageItemRes> getList() {
        return list;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

}
