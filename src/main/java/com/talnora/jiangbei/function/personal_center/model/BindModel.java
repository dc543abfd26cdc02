/*
 * A BaseModel subclass that carries one BindDetailModel as its content, set and read through plain
 * accessors.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class BindModel extends BaseModel {
    private BindDetailModel content;

    public BindDetailModel getContent() {
        return content;
    }

    public void setContent(BindDetailModel content) {
        this.content = content;
    }
}
