package com.talnora.jiangbei.function.personal_center.model;

/**
 * Content of the member/original/mobile/verification reply: the token that allows the new mobile
 * to be bound.
 */
public class BindDetailModel {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
