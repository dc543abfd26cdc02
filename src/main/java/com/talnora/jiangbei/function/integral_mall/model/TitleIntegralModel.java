/*
 * Extends BaseModel with content as a list of TitleDetail categories; the setter stores the given
 * list reference and the getter returns it.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

import java.util.ArrayList;

public class TitleIntegralModel extends BaseModel {

    private ArrayList<TitleDetail> content;

    public ArrayList<TitleDetail> getContent() {
        return content;
    }

    public void setContent(ArrayList<TitleDetail> content) {
        this.content = content;
    }
}
