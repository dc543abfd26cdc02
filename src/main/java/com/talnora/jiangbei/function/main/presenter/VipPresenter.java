/*
 * Forwards three VipModel requests from VipFragment (card details, a grade upgrade and
 * unread-message data) and returns each successful BaseResponse to a matching view callback. The
 * requests are independent and share no state beyond the model and view fields from BasePresenter;
 * failures trigger no callback.
 */
package com.talnora.jiangbei.function.main.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.function.main.entity.GradeResponse;
import com.talnora.jiangbei.function.main.fragment.VipFragment;
import com.talnora.jiangbei.function.main.model.VipModel;
import com.talnora.jiangbei.function.message.entity.MessageRes;

import okhttp3.RequestBody;

public class VipPresenter extends BasePresenter<VipFragment, VipModel> implements Contract.IView {

    /**
     * Card details arrive as OptionalResponse from the card_optional package, the same type
     * RotatePresenter.onCardDetails forwards.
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
     * 等级升级
     */
    public void onUpgradeVip(RequestBody resCardData) {
        // The GradeResponse is handed to onUpgradeVipCallback untouched; any check of whether the
        // upgrade succeeded is left to the fragment.
        model.onUpgradeVip(resCardData, new BaseContract.ObserverResponseListener<BaseResponse<GradeResponse>>() {
            @Override
            public void onNext(BaseResponse<GradeResponse> response) {
                view.onUpgradeVipCallback(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 消息未读
     */
    public void messageUnread(RequestBody resCardData) {
        // Unread-message results use MessageRes from the message package and go to
        // messageUnreadCallback.
        model.messageUnread(resCardData, new BaseContract.ObserverResponseListener<BaseResponse<MessageRes>>() {
            @Override
            public void onNext(BaseResponse<MessageRes> response) {
                view.messageUnreadCallback(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }




}
