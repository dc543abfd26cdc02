package com.talnora.jiangbei.function.order_detail.model.response;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * Reply of common/system/time: code and desc from BaseModel, content is the server's time.
 */
public class SysTimeModel extends BaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
