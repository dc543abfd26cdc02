/*
 * Declares the discount screen contracts: an empty view interface and a presenter interface whose
 * onEarnData takes a request body.
 */
package com.talnora.jiangbei.function.discount.contract;

import okhttp3.RequestBody;

public class Contract {
    public interface IView {
    }

    public interface IPresenter {

        void onEarnData(RequestBody requestBody);
    }
}
