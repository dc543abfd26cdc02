/*
 * Extends BaseModel with content holding one ProductDetailBO, a different type from the
 * ProductDetail that ProductModel carries.
 */
package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ProductDetailModel extends BaseModel {


    private ProductDetailBO content;

    public ProductDetailBO getContent() {
        return content;
    }

    public void setContent(ProductDetailBO content) {
        this.content = content;
    }
}
