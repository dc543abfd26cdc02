/*
 * Extends BaseModel with a content field holding one AddressDetailModel, so the address entries
 * sit at content.list.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class AddressModel extends BaseModel  {

    private AddressDetailModel content;

    public AddressDetailModel getContent() {
        return content;
    }

    public void setContent(AddressDetailModel content) {
        this.content = content;
    }
}
