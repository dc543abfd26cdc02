/*
 * Connects BuyFragment and BuyModel for the level-upgrade request. onUpgradeLevel passes the body
 * to the model and forwards the model's result to view.onUpgradeResponseCallBack, which runs on
 * the main thread.
 */
package com.talnora.jiangbei.module.buy.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.upgrade_level.entity.onUpgradeResponse;
import com.talnora.jiangbei.module.buy.fragment.BuyFragment;
import com.talnora.jiangbei.module.buy.model.BuyModel;

import java.util.List;

import okhttp3.RequestBody;

public class BuyPresenter extends BasePresenter<BuyFragment, BuyModel> {
    public void onUpgradeLevel(RequestBody requestBody) {
        model.onUpgradeLevel(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<List<onUpgradeResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<onUpgradeResponse>> listBaseResponse) {
                view.onUpgradeResponseCallBack(listBaseResponse);
            }

            // Left empty. BuyModel's onError never forwards here, so a failed request produces no
            // view callback.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
