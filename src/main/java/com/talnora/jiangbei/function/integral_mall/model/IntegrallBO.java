package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * Reply of the points balance request; content is the balance as text.
 */
public class IntegrallBO extends BaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
