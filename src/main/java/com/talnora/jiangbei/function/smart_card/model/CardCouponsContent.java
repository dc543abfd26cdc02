/*
 * Holds the coupon list found under the coupon response's content; Gson fills the field directly,
 * and it stays null when the JSON has no such list.
 */
package com.talnora.jiangbei.function.smart_card.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CardCouponsContent implements Serializable {
    private ArrayList<CardCouponsDetail> list;

    public ArrayList<CardCouponsDetail> getList() {
        return list;
    }

    public void setList(ArrayList<CardCouponsDetail> list) {
        this.list = list;
    }
}
