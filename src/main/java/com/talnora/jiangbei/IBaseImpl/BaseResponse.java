package com.talnora.jiangbei.IBaseImpl;

import java.io.Serializable;

/**
 * The envelope of every Retrofit reply: {code, desc, content, accessToken, timestamp}.
 * code "000" means success; content carries the payload of type T; accessToken is only sent by
 * the login-type calls; timestamp is the server time in epoch milliseconds.
 */
public class BaseResponse<T> implements Serializable {

    private String code;
    private String desc;
    private T content;
    private String accessToken;
    private String timestamp;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public T getContent() {
        return content;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
