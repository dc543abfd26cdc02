/*
 * Extends BaseModel with content as a list of CityOneDetail entries; the setter stores the passed
 * list reference without copying it.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

import java.util.ArrayList;

public class CityOneModel extends BaseModel {

    private ArrayList<CityOneDetail> content;

    public ArrayList<CityOneDetail> getContent() {
        return content;
    }

    public void setContent(ArrayList<CityOneDetail> content) {
        this.content = content;
    }
}
