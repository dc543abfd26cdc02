/*
 * Connects CardDetailsActivity to CardDetailsModel for the card details screen. Each public method
 * hands the caller's RequestBody to the matching model method, using a listener whose onNext
 * forwards the response to a callback on the activity. The model, view and mContext fields come
 * from BasePresenter. Error listeners are empty except the one for the card-list request, which
 * shows a toast.
 */
package com.talnora.jiangbei.function.card_details.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_details.contract.Contract;
import com.talnora.jiangbei.function.card_details.model.CardDetailsModel;
import com.talnora.jiangbei.function.card_details.view.activity.CardDetailsActivity;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The generic types bind view to CardDetailsActivity, so the callbacks can call activity methods
 * that Contract.IView does not declare, such as renderCardListView.
 */
public class CardDetailsPresenter extends BasePresenter<CardDetailsActivity, CardDetailsModel> implements Contract.IPresenter {
    @Override
    public void onCardDetails(RequestBody requestBody) {
        model.onCardDetails(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<OptionalResponse>>() {
            @Override
            public void onNext(BaseResponse<OptionalResponse> bean) {
                // Passes the response to the activity without checking its code.
                view.onCardDetailsCallBack(bean);
            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
    /**
     * Not part of Contract.IPresenter; the activity calls it directly from initView to start the
     * screen's chain of requests.
     */
    public void onCardList(RequestBody requestBody) {
        model.cardListInfo(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<List<CardListRes>>>() {
            @Override
            public void onNext(BaseResponse<List<CardListRes>> bean) {
                view.renderCardListView(bean);
            }
            @Override
            public void onError(Throwable throwable) {
                // Only the card-list request reports failure to the user, through a fixed toast
                // built with mContext.
                ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
            }
        });
    }
    public void onOptionalInterests(RequestBody requestBody) {
        model.onOptionalInterests(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<OptionalInterestsResponse>>() {
            @Override
            public void onNext(BaseResponse<OptionalInterestsResponse> bean) {
                view.onOptionalInterestCallBack(bean);
            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
    public void onBuy(RequestBody requestBody) {
        model.onBuy(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<BuyResponse>>() {
            @Override
            public void onNext(BaseResponse<BuyResponse> bean) {
                // The activity's onBuyCallback branches on the response code.
                view.onBuyCallback(bean);
            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
    @Override
    public void onExpressInfo(RequestBody requestBody) {
    }
}
