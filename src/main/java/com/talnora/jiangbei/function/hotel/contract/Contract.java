/*
 * Declares an empty view interface and a presenter interface whose single method takes an OkHttp
 * request body.
 */
package com.talnora.jiangbei.function.hotel.contract;

import okhttp3.RequestBody;

public class Contract {

    /*p和v接口 */
    public interface IView {

    }

    public interface IPresenter {
        void onEarnData(RequestBody body);
    }

}
