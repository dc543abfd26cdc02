package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * Reply of the advertisement expiry check: content "1" still valid, "2" expired.
 */
public class SelectionIsExpiredResp extends BaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
