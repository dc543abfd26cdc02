/*
 * Relays three HomeModel requests to HomeFragment: user info, home data and banner data. Each
 * public method passes the caller's RequestBody to the model with an anonymous listener, which
 * forwards a successful BaseResponse to one view callback. The listeners rely on the model and
 * view fields supplied by BasePresenter. A failed request produces no view callback, so the
 * fragment hears nothing when a request fails.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.entity.HomeBean;
import com.talnora.jiangbei.function.main.fragment.HomeFragment;
import com.talnora.jiangbei.function.main.model.HomeModel;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeFragment, HomeModel> {

    /**
     * 获取用户信息
     */
    public void onFindInfo(RequestBody resCardData) {
        // The response goes to setMemberNoShowCallback, the same view method MainPresenter,
        // RotatePresenter and VipNewPresenter use for their user-info results.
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
     * 获取Home数据
     */
    public void onEarnHomeInfo(RequestBody resCardData) {
        model.onEarnHomeInfo(resCardData, new BaseContract.ObserverResponseListener<BaseResponse<HomeBean>>() {
            @Override
            public void onNext(BaseResponse<HomeBean> response) {
                view.onEarnHomeInfoCallback(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /**
     * 获取Banner数据
     */
    public void onBannerInfo(RequestBody requestBody) {
        // Banner data comes back typed as EarnCard, the same body type VipNewModel.onHotalInfo
        // returns.
        model.onBannerInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<EarnCard>>() {
            @Override
            public void onNext(BaseResponse<EarnCard> response) {
                view.onBannerInfoBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
