/*
 * Relays three VipNewModel requests to VipNewFragment: hotel card data, user info and life data.
 * VipNewModel runs each request on the IO scheduler and delivers on the main thread, so the view
 * callbacks here run on the UI thread. Each success goes to one view method. Failures never reach
 * the view, even though the model forwards them to these listeners, and a user-info failure shows
 * only in the model's KLog output.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.EarnLife;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.fragment.VipNewFragment;
import com.talnora.jiangbei.function.main.model.VipNewModel;

import okhttp3.RequestBody;

public class VipNewPresenter extends BasePresenter<VipNewFragment, VipNewModel> {
    /**
     * Passes the body to VipNewModel.onHotalInfo, whose result is typed EarnCard and comes from
     * the earnCardData call.
     */
    public void onHotalInfo(RequestBody requestBody) {
        model.onHotalInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<EarnCard>>() {
            @Override
            public void onNext(BaseResponse<EarnCard> response) {
                view.onHotalInfoCallBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * 获取未登录状态接口
     */
    public void onFindInfo(RequestBody requestBody) {
        model.onFindInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<FindUserInfoResponse>>() {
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
     * 获取LIFE数据
     */
    public void onLifeInfo(RequestBody requestBody) {
        model.onLifeInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<EarnLife>>() {
            @Override
            public void onNext(BaseResponse<EarnLife> response) {
                view.onLifeInfoCallBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
