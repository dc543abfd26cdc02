/*
 * The login view receives result code strings, and the presenter sends login and message-code
 * requests from prebuilt bodies.
 */
package com.talnora.jiangbei.function.login.contract;

import okhttp3.RequestBody;

public class Contract {
    public interface IView {

        void setViewRefresh(String code);
    }

    public interface IPresenter {

        void onLogin(RequestBody requestBody);

        void onMessage(RequestBody requestBody);
    }

}
