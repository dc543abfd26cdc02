/*
 * Connects MainActivity to MainModel for two requests, user info and an update check. Each method
 * passes the RequestBody through and forwards a successful BaseResponse to one activity callback.
 * Errors produce no callback, so the activity hears nothing when a request fails.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.main.entity.CheckVersionBean;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.model.MainModel;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainActivity, MainModel> {

    /**
     * 获取用户信息
     */
    public void onFindInfo(RequestBody resCardData) {
        // Same forwarding as HomePresenter.onFindInfo, but targeting the activity instead of a
        // fragment.
        model.onFindInfo(resCardData, new BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> response) {
                view.setMemberNoShowCallback(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 检测更新
     */
    public void onCheckVersion(RequestBody requestBody) {
        // The CheckVersionBean response is passed whole to onCheckVersionCallback; this presenter
        // does not inspect it.
        model.onCheckVersion(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<CheckVersionBean>>() {
            @Override
            public void onNext(BaseResponse<CheckVersionBean> response) {
                view.onCheckVersionCallback(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


}
