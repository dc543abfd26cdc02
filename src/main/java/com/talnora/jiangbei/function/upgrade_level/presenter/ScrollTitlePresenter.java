/*
 * Sends the two card queries for the scroll-title fragment and hands back what comes in. Each
 * method passes a JSON request body built by the caller to the model, together with a listener.
 * That listener's onNext hands the whole response, whatever its code, to the matching fragment
 * callback. The view and model fields come from BasePresenter, so both must be set before either
 * method is called.
 */
package com.talnora.jiangbei.function.upgrade_level.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.upgrade_level.model.ScrollTitleModel;
import com.talnora.jiangbei.function.upgrade_level.view.fragment.ScrollTitleFragment;

import java.util.List;

import okhttp3.RequestBody;

public class ScrollTitlePresenter extends BasePresenter<ScrollTitleFragment, ScrollTitleModel> {

    //卡面详情
    public void onCardDetails(RequestBody requestBody) {
        // The model runs the request; the fragment only sees the result through this listener, so
        // the fragment has to check the response code itself.
        model.onCardDetails(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>>() {

            @Override
            public void onNext(BaseResponse<OptionalResponse> t) {
                view.onCardDetailsCallBack(t);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    //查询所有权益
    public void onListAllInterests(RequestBody requestBody) {
        model.onListAllInterests(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<List<OptionalSubResponse>>>() {

            @Override
            public void onNext(BaseResponse<List<OptionalSubResponse>> t) {
                view.onListAllInterestsCallBack(t);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
