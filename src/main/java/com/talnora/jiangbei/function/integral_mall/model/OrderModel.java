/*
 * Extends BaseModel with content holding one OrderDetailModel, exposed through a plain getter and
 * setter.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class OrderModel extends BaseModel {


    private OrderDetailModel content;

    public OrderDetailModel getContent() {
        return content;
    }

    public void setContent(OrderDetailModel content) {
        this.content = content;
    }
}
