/*
 * Gson target for the consecutive-day request. Its content holds the nested sign-in record, and
 * the presenter passes the whole object to the view.
 */
package com.talnora.jiangbei.function.sign_in.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

/**
 * 签到请求返回信息
 */

public class SignInResponse extends BaseModel {
    public SubSignInModel content;

    public void setContent(SubSignInModel content) {
        this.content = content;
    }

    public SubSignInModel getContent() {
        return content;
    }
}
