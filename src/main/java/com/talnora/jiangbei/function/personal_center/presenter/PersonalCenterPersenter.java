/*
 * Fetches the member's profile for the personal center screen. onFindInfo hands the caller's
 * RequestBody to PersonalCenterModel with a listener, and each BaseResponse<FindUserInfoResponse>
 * reply goes unchanged to the view's onFindInfoCallback. Errors reach an empty handler, so the
 * view gets no call when the request fails.
 */
package com.talnora.jiangbei.function.personal_center.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.personal_center.model.PersonalCenterModel;
import com.talnora.jiangbei.function.personal_center.view.activity.PersonalCenterAcitvity;

import okhttp3.RequestBody;

public class PersonalCenterPersenter extends BasePresenter<PersonalCenterAcitvity, PersonalCenterModel> {


    //获取个人信息
    public void onFindInfo(RequestBody body) {
        model.onFindInfo(body,new BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> findUserInfoResponseBaseResponse) {
                view.onFindInfoCallback(findUserInfoResponseBaseResponse);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
