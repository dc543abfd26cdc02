/*
 * Connects the card-benefit screen to CardOptionalModel. Each method hands the request body to the
 * matching model call and routes the main-thread result back to the CardOptionalActivity view.
 * Failures are shown as a toast built from the exception message, using the model, view and
 * mContext inherited from BasePresenter.
 */
package com.talnora.jiangbei.function.card_optional.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.model.CardOptionalModel;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.utils.ToastUtil;

import okhttp3.RequestBody;

public class CardOptionalPresenter  extends BasePresenter<CardOptionalActivity,CardOptionalModel> {

    /**
     * 获取权益
     * @param body
     */
    public void onOptionalInterests(RequestBody body){
        // The view callback receives the response whatever its code; CardOptionalActivity decides
        // between success and showing the server's error text.
        model.onOptionalInterests(body, new BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> optional) {
                view.onOptionalInterestCallBack(optional);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * 获取权益
     * @param body
     */
    public void onOptionalInterestsCount(RequestBody body){
        // Both listener methods are empty, so the result of this request is discarded and nothing
        // reaches the view.
        model.onOptionalInterestsCount(body, new BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> optionalInterestsResponseBaseResponse) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * 下单
     * @param body
     */
    public void onBuy(RequestBody body){
        // Order results go to onBuyCallback, which branches on the response code; transport
        // failures only produce a toast.
        model.onBuy(body, new BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>>() {
            @Override
            public void onNext(BaseResponse<BuyResponse> buyResponseBaseResponse) {
                view.onBuyCallback(buyResponseBaseResponse);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, e.getMessage());
            }
        });
    }


}
