package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of goods of a category; total is the number of goods in it.
 */
public class IntegrallMallBO implements Serializable {

    private int total;
    private ArrayList<IntegrallMallDetail> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<IntegrallMallDetail> getList() {
        return list;
    }

    public void setList(ArrayList<IntegrallMallDetail> list) {
        this.list = list;
    }
}
