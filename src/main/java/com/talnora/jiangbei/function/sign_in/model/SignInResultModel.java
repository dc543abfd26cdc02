/*
 * Gson target for the sign-in submit reply. Its content is a plain string, kept next to the
 * inherited code and description that the presenter checks.
 */
package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * 签到结果
 */

public class SignInResultModel extends BaseModel {
    String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }


}
