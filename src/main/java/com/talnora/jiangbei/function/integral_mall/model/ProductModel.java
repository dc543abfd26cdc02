/*
 * Extends BaseModel with content holding one ProductDetail, whose fields and image lists are read
 * through its getters.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ProductModel extends BaseModel {

    private ProductDetail content;

    public ProductDetail getContent() {
        return content;
    }

    public void setContent(ProductDetail content) {
        this.content = content;
    }
}
