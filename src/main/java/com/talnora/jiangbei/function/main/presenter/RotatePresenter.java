/*
 * Drives RotateFragment from two sources: string events posted on the RxBus singleton, and
 * RotateModel requests for card details and user info. initSubscribe must be called before login
 * or logout events can reach the view; it maps "login_success" to setMemberNoShow and
 * "logout_success" to onClearInfo. The request methods forward each successful response to one
 * view callback and give none on failure.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.fragment.RotateFragment;
import com.talnora.jiangbei.function.main.model.RotateModel;
import com.talnora.jiangbei.utils.RxBus;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

public class RotatePresenter extends BasePresenter<RotateFragment, RotateModel> {

    /*****************************************切换账号事件接收处理**************************************************/
    /**
     * 订阅事件
     */
    public void initSubscribe() {
        // Only String events are selected. Within them, only the two exact action names below have
        // an effect; any other string falls through the switch and is ignored.
        RxBus.getInstance().subscribe(
                String.class,
                new Consumer<String>() {
                    @Override
                    public void accept(String action) throws Exception {
                        // A switch on a String compares with equals, so matching is
                        // case-sensitive; for example, "Login_success" does nothing.
                        switch (action) {
                            case "login_success":
                                view.setMemberNoShow();
                                break;
                            case "logout_success":
                                view.onClearInfo();
                                break;
                        }
                    }
                }
        );
    }
    /**
     * 信用卡详情
     */
    public void onCardDetails(RequestBody requestBody) {
        model.onCardDetails(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>>() {
            @Override
            public void onNext(BaseResponse<OptionalResponse> response) {
                view.onCardDetailsCallBack(response);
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
}
