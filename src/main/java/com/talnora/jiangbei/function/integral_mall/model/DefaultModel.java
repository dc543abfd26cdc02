/*
 * Extends BaseModel with content holding a single AddressDetail, the same element type
 * AddressDetailModel keeps in its list.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class DefaultModel extends BaseModel {
    private AddressDetail content;

    public AddressDetail getContent() {
        return content;
    }

    public void setContent(AddressDetail content) {
        this.content = content;
    }
}
