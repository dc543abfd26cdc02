/*
 * Holds a list of AddressDetail entries behind a getter and setter; AddressModel carries one of
 * these as its content.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressDetailModel implements Serializable {

    private ArrayList<AddressDetail> list;

    public ArrayList<AddressDetail> getList() {
        return list;
    }

    public void setList(ArrayList<AddressDetail> list) {
        this.list = list;
    }
}
