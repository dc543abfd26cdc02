package com.talnora.jiangbei.function.integral_mall.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * Reply of the address delete request; content is the server's text.
 */
public class DeleteAddressModel extends BaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
