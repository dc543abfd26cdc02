/*
 * Presenter for the card-opening screen that relays two requests, account binding and member-info
 * lookup, through CardOpenModel. Each method passes the caller's body unchanged and routes the
 * model's BaseResponse to a separate view callback. The two calls share no state and can run in
 * either order.
 */
package com.talnora.jiangbei.function.card.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.card.model.CardOpenModel;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;

import okhttp3.RequestBody;

public class CardOpenPresenter extends BasePresenter<CardOpenActivity, CardOpenModel> {
    public void onBindCount(RequestBody body)
    {
        // A String-typed BaseResponse goes to onBindCountBack, so the view reads the bind result
        // as text.
        model.onBindCount(body, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                view.onBindCountBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void onFindInfo(RequestBody body)
    {
        // The same member-info lookup as on the success screen, delivered to
        // setMemberNoShowCallback so the view can show the member number from
        // FindUserInfoResponse.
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
