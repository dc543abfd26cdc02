/*
 * Presenter that passes a card-level request body to its CardChoiceModel and hands the parsed
 * CardLevelBean response to its CardChoiceActivity view.
 */
package com.talnora.jiangbei.function.card.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card.activity.CardChoiceActivity;
import com.talnora.jiangbei.function.card.entity.CardLevelBean;
import com.talnora.jiangbei.function.card.model.CardChoiceModel;

import okhttp3.RequestBody;

public class CardChoicePresenter extends BasePresenter<CardChoiceActivity, CardChoiceModel> {

    public void onEarnCardLevel(RequestBody requestBody)
    {
        // The listener runs once the model's request completes, and onNext forwards the whole
        // BaseResponse wrapper rather than only its data, so any unwrapping happens in the
        // activity.
        model.onEarnCardLevel(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<CardLevelBean>>() {
            @Override
            public void onNext(BaseResponse<CardLevelBean> response) {
                view.onEarnCardLevelBack(response);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
