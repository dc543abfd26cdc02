/*
 * Passes the upgrade activity's requests to its model, each with a listener. The
 * onOptionalInterests listener sends the exclusive-interests response to the activity's
 * onOptionalInterestCallBack, which filters it and shows it. onUpgradeOnPayPage sends its request
 * body to the model's pay-page upgrade call.
 */
package com.talnora.jiangbei.function.upgrade_level.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.upgrade_level.model.UpgradeLevelModel;
import com.talnora.jiangbei.function.upgrade_level.view.activity.UpgradeLevelActivity;

import java.util.List;

import okhttp3.RequestBody;

public class UpgradeLevelPresenter extends BasePresenter<UpgradeLevelActivity, UpgradeLevelModel> {

    //专属权益
    public void onOptionalInterests(RequestBody requestBody) {
        model.onOptionalInterests(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>>() {

            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> t) {
                // The response is passed on without checks; the activity tests for code "000"
                // before using it.
                view.onOptionalInterestCallBack(t);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //支付页升级
    public void onUpgradeOnPayPage(RequestBody requestBody) {
        model.onUpgradeOnPayPage(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<List<OptionalSubResponse>>>() {

            @Override
            public void onNext(BaseResponse<List<OptionalSubResponse>> response) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
