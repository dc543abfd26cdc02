/*
 * Wraps a list of IntegrallListDetail entries; IntegrallListModel carries one as content, so
 * entries sit at content.list.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class IntegrallListBO implements Serializable {

    private ArrayList<IntegrallListDetail> list;

    public ArrayList<IntegrallListDetail> getList() {
        return list;
    }

    public void setList(ArrayList<IntegrallListDetail> list) {
        this.list = list;
    }
}
