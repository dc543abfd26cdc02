/*
 * Forwards login and message requests from the view to LoginModel and passes each resulting
 * string, such as "close", "016" or "exce", to LoginFragment.setViewRefresh. The onError callbacks
 * stay empty because the model reports every failure through onNext.
 */
package com.talnora.jiangbei.function.login.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.function.login.contract.Contract;
import com.talnora.jiangbei.function.login.fragment.LoginFragment;
import com.talnora.jiangbei.function.login.model.LoginModel;

import okhttp3.RequestBody;

/**
 * 登录的 presenter
 */
public class LoginPresenter extends BasePresenter<LoginFragment, LoginModel> implements Contract.IPresenter {
    @Override
    public void onLogin(RequestBody requestBody) {
        // The model delivers on the main thread, so setViewRefresh can touch views directly.
        model.login(requestBody, new BaseContract.ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                //回调执行子类以外操作
                view.setViewRefresh(value);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    @Override
    public void onMessage(RequestBody requestBody) {
        model.message(requestBody, new BaseContract.ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                //回调执行子类以外操作
                view.setViewRefresh(value);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
