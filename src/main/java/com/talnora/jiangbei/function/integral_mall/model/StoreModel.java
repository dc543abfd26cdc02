/*
 * Extends BaseModel with content holding one StoreDetailModel, which itself extends BaseModel and
 * carries the store page.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class StoreModel extends BaseModel {

    private StoreDetailModel content;

    public StoreDetailModel getContent() {
        return content;
    }

    public void setContent(StoreDetailModel content) {
        this.content = content;
    }
}
