/*
 * Passes a user-info request from MyFragment to MyModel and returns a successful
 * BaseResponse<FindUserInfoResponse> to the fragment's onFindInfoCallback; failures yield no
 * callback.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.fragment.MyFragment;
import com.talnora.jiangbei.function.main.model.MyModel;

import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<MyFragment, MyModel> {

    /**
     * 获取我的页数据
     */
    public void onFindInfo(RequestBody requestBody) {
        model.onFindInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> response) {
                // Unlike the other presenters' onFindInfo methods, this one reports to
                // onFindInfoCallback rather than setMemberNoShowCallback.
                view.onFindInfoCallback(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
