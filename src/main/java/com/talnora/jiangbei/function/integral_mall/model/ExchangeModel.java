/*
 * Extends BaseModel with content holding one ExchangeDetailModel, read and replaced through the
 * getter and setter.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ExchangeModel extends BaseModel {

     private ExchangeDetailModel content;

    public ExchangeDetailModel getContent() {
        return content;
    }

    public void setContent(ExchangeDetailModel content) {
        this.content = content;
    }
}
