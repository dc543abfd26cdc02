/*
 * Presenter for the card-success screen that runs a member-info lookup through CardSuccessModel
 * and hands the FindUserInfoResponse wrapper to the activity.
 */
package com.talnora.jiangbei.function.card.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card.activity.CardSuccessActivity;
import com.talnora.jiangbei.function.card.model.CardSuccessModel;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;

import okhttp3.RequestBody;

public class CardSuccessPresenter extends BasePresenter<CardSuccessActivity, CardSuccessModel> {

    public void onFindInfo(RequestBody body)
    {
        // The view receives the unmodified BaseResponse in setMemberNoShowCallback, so every field
        // check, including a missing member number, is left to the activity.
        model.onFindInfo(body, new BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>>() {
            @Override
            public void onNext(BaseResponse<FindUserInfoResponse> response) {
                view.setMemberNoShowCallback(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
